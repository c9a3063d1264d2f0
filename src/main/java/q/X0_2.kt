package q

import androidx.appcompat.view.menu.MenuItemImpl
import p.l

/**
 * Hears the pointer hovering over the items of a popup menu (appcompat's MenuItemHoverListener):
 * [o] when it enters [item] of [menu], [c] when it leaves it.
 */
interface X0_2 {

    fun c(menu: l, item: MenuItemImpl)

    fun o(menu: l, item: MenuItemImpl)
}
