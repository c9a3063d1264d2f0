/*
 * Flattens a menu into one list of items, with separators around submenu groups, and counts items
 * as it goes. The constructor builds the list once, and rebuildItems must be called again after
 * the menu changes. Indexes from itemAt refer to this flattened list, separators included.
 */
package app.menu

import android.view.MenuItem
import p.l

class MenuItemList(val menu: l) {
    val items = ArrayList<Any>()
    var itemCount = 0
    var visibleCount = 0
    var visibleLeafCount = 0

    fun rebuildItems() {
        items.clear()
        itemCount = 0
        visibleCount = 0
        visibleLeafCount = 0
        for (i in 0 until menu.f.size) {
            val menuItem = menu.getItem(i)
            if (menuItem.hasSubMenu()) {
                // A visible group is set apart from what comes before it
                if (items.isNotEmpty() && items.last() !is MenuSeparator && menuItem.isVisible) {
                    items.add(MenuSeparator())
                }
                items.add(menuItem)
                val subMenu = menuItem.subMenu!!
                for (i2 in 0 until subMenu.size()) {
                    val menuItem2 = subMenu.getItem(i2)
                    // A hidden group hides each of its children on the menu itself, and this
                    // change stays after the rebuild.
                    if (!menuItem.isVisible) {
                        menuItem2.isVisible = false
                    }
                    items.add(menuItem2)
                    // Children count toward itemCount and visibleCount but never visibleLeafCount;
                    // group headers are not counted at all.
                    itemCount++
                    if (menuItem2.isVisible) {
                        visibleCount++
                    }
                }
                // Every group, hidden or not, is followed by a separator.
                items.add(MenuSeparator())
            } else {
                add(menuItem)
            }
        }
        // No trailing separator
        if (items.isNotEmpty() && items.last() is MenuSeparator) {
            items.removeAt(items.size - 1)
        }
    }

    private fun add(menuItem: MenuItem) {
        items.add(menuItem)
        itemCount++
        if (menuItem.isVisible) {
            visibleCount++
            visibleLeafCount++
        }
    }

    fun itemAt(index: Int): MenuItem {
        // An index that lands on a separator throws ClassCastException.
        return items[index] as MenuItem
    }

    init {
        rebuildItems()
    }
}
