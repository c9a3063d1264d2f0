package app.navigation

/**
 * Shows the app rater.
 */
object RateApp : NavigationAction
