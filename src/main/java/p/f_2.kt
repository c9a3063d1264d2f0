package p

import android.os.Handler

/**
 * The state of a cascading menu popup (appcompat's CascadingMenuPopup) that its item hover
 * listener works on: [f], the handler that the delayed submenu steps are posted to, tagged with
 * their menu, and [h], the menus showing, outermost first.
 */
open class f_2(@JvmField val f: Handler) {

    @JvmField
    val h: MutableList<e_2> = ArrayList()
}
