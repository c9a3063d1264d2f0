package app.navigation

/**
 * Closes the current screen.
 */
object CloseEvent : NavigationAction
