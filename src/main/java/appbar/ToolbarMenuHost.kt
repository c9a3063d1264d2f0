package appbar

import android.view.Menu
import androidx.appcompat.widget.Toolbar
import app.callbacks2.DispatchRunnable

/** The options menu of [toolbar], filled by [windowCallback]; [invalidateMenu] rebuilds it on the next frame. */
class ToolbarMenuHost(private val toolbar: Toolbar, @JvmField val windowCallback: PanelCallback) {

    private val rebuild = DispatchRunnable(this, 25)

    val menu: Menu
        get() = toolbar.menu

    fun invalidateMenu() {
        toolbar.removeCallbacks(rebuild)
        toolbar.postOnAnimation(rebuild)
    }
}
