package app.navigation

/**
 * The screen is done and returns an OK result.
 */
object EditSearchContext : NavigationAction
