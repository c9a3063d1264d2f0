package app.navigation

/**
 * Asks for the login before going on.
 */
object ActionBack : NavigationAction
