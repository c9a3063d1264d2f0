package appbar

import android.view.Menu
import android.view.View

/** Fills and prepares the options menu of a window panel. */
interface PanelCallback {

    fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean

    fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean
}
