package app.navigation

/**
 * Dismisses the deep link screen without opening anything.
 */
object DismissEvent : NavigationAction
