package p

/** An item of a menu builder's menu (appcompat's MenuItemImpl). */
typealias n_2 = androidx.appcompat.view.menu.MenuItemImpl
