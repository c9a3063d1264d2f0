package app.navigation

/**
 * Closes the locality search.
 */
object CloseSearchEvent : NavigationAction
