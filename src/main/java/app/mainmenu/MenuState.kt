package app.mainmenu

/**
 * State of the main menu.
 */
sealed interface MenuState

/** The menu is shown. */
object MenuShown : MenuState

/** The menu was closed: the app is left. */
object MenuHidden : MenuState
