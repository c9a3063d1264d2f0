package menuproviders

import androidx.core.view.MenuProvider

/** A provider of menu items added to a menu host (a toolbar): AndroidX's MenuProvider. */
typealias MenuItemHandler = MenuProvider
