package app.menu

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

/** Callback of a menu presenter for opening a sub menu and closing the menu. */
typealias MenuCallback = MenuPresenter.Callback

/** A menu shown by a menu presenter. */
typealias MenuModel = MenuBuilder
