package app.navigation

/**
 * The login started.
 */
object StartLogin : NavigationAction
