package appcompatdelegate

import android.view.Menu
import android.view.Window

/**
 * The window side of an activity as its menu callbacks see it: the panels of the window, whether
 * the activity has an action bar, its window, and the calls that close a panel.
 */
interface ActivityDelegate {

    /** The window's panels indexed by feature id; a slot is null while that panel was never made. */
    val panels: Array<PanelState?>?

    /** True when the activity shows an action bar. */
    val hasActionBar: Boolean

    /** The window of the activity. */
    val window: Window

    /** True once the activity has been destroyed. */
    val isDestroyed: Boolean

    /** Tells the window callback that [panel] of [featureId], showing [menu], has closed. */
    fun onPanelClosed(featureId: Int, panel: PanelState?, menu: Menu?)

    /** Closes [panel]; [closeMenu] also dismisses the menu it shows. */
    fun closePanel(panel: PanelState, closeMenu: Boolean)

    /** Tells the window callback that the action bar's [menu] has closed, unless destroyed. */
    fun closeActionMenu(menu: Menu) {
        if (!isDestroyed) window.callback?.onPanelClosed(108, menu)
    }
}
