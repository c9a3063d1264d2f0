package app.navigation

/**
 * Opens the dashboard of the logged-in user.
 */
object Dashboard : NavigationAction
