package app.navigation

/**
 * Identifies the session of the logged-in user.
 */
object DetachableView : NavigationAction
