package menus

import android.view.Menu

/** A menu whose change notices can be held back while it is rebuilt. */
interface PanelMenu : Menu {

    fun suspendUpdates()

    fun resumeUpdates()
}
