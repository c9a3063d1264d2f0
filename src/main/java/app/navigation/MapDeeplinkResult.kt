package app.navigation

/**
 * Opens the messages of the main screen from a deep link.
 */
object MapDeeplinkResult : NavigationAction
