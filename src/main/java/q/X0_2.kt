package q

import p.l
import p.n_2

/**
 * Hears the pointer hovering over the items of a popup menu (appcompat's MenuItemHoverListener):
 * [o] when it enters [item] of [menu], [c] when it leaves it.
 */
interface X0_2 {

    fun c(menu: l, item: n_2)

    fun o(menu: l, item: n_2)
}
