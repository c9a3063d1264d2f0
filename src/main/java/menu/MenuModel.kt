package menu

/** The menu shown by an action mode or a toolbar. */
typealias MenuModel = app.menu.MenuModel
