package app.handlers

/**
 * A step posted by a cascading menu popup, selected by [kind]. Kind 9 runs when the pointer moves
 * onto [item] of [menu]: the submenu shown after it ([next], when one is showing) is closed, and an
 * enabled item with a submenu opens its own.
 */
class t0_2(
    private val owner: Any?,
    private val next: Any?,
    private val item: Any?,
    private val menu: Any?,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            9 -> {
                val nextInfo = next as p.e_2?
                val menuItem = item as androidx.appcompat.view.menu.MenuItemImpl
                nextInfo?.b?.close(false)
                if (menuItem.isEnabled && menuItem.hasSubMenu()) {
                    (menu as p.l).performItemAction(menuItem, 4)
                }
            }
            else -> throw IllegalArgumentException("Unknown menu step $kind")
        }
    }
}
