package app.navigation

/**
 * Closes the screen with an OK result.
 */
object CloseScreen : NavigationAction
