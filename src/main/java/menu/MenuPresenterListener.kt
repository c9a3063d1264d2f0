package menu

/** Told when a menu shown by a presenter closes or opens one of its submenus. */
typealias MenuPresenterListener = androidx.appcompat.view.menu.MenuPresenter.Callback
