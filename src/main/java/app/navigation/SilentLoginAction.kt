package app.navigation

/**
 * Starts the silent login.
 */
object SilentLoginAction : NavigationAction
