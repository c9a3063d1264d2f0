package app.navigation

/**
 * Leaves the deep link screen for the main screen.
 */
object FinishResult : NavigationAction
