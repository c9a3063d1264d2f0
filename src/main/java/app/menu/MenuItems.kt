package app.menu

import android.view.View

/**
 * Checks on the ids of menu items.
 */
object MenuItems {

    /** Throws [IllegalArgumentException] when [id] is [View.NO_ID], which no menu item has. */
    @JvmStatic
    fun checkId(id: Int) {
        require(id != View.NO_ID) { "$id is not a valid view id" }
    }
}
