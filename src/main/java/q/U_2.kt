package q

import android.view.MenuItem

/** Hears a click on an item of an action menu view (appcompat ActionMenuView's OnMenuItemClickListener). */
interface U_2 {

    /** Returns true when the click was handled. */
    fun onMenuItemClick(item: MenuItem?): Boolean
}
