package p

import android.view.MenuItem

/**
 * Hears a menu of the action bar (AppCompat's MenuBuilder.Callback): [q] when an item of [l] is
 * selected (true when handled) and [E] when the menu changes mode (e.g. the overflow opens).
 */
interface j_2 {
    fun q(menu: l, item: MenuItem): Boolean

    fun E(menu: l)
}
