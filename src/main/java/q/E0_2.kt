package q

import android.view.MenuItem

/** Hears a click on an item of a toolbar's menu (appcompat Toolbar's OnMenuItemClickListener). */
interface E0_2 {

    /** Returns true when the click was handled. */
    fun onMenuItemClick(item: MenuItem?): Boolean
}
