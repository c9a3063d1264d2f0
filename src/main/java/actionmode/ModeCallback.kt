package actionmode

import android.view.MenuItem
import menu.MenuModel

/**
 * Receives the life of a contextual action mode: its creation and preparation with its menu, clicks
 * on its items, and its end.
 */
interface ModeCallback {

    /** The mode starts; fill [menu] and return true, or false to cancel the mode. */
    fun onCreateMode(mode: Mode?, menu: MenuModel?): Boolean

    /** The mode is shown or refreshed; return true when [menu] was changed. */
    fun onPrepareMode(mode: Mode?, menu: MenuModel?): Boolean

    /** [item] of the mode's menu was clicked; return true when it was handled. */
    fun onItemClicked(mode: Mode?, item: MenuItem?): Boolean

    /** The mode ended. */
    fun onDestroyMode(mode: Mode?)
}
