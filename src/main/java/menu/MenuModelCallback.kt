package menu

/** Told when an item of a menu is selected or the menu changes its display mode. */
typealias MenuModelCallback = androidx.appcompat.view.menu.MenuBuilder.Callback
