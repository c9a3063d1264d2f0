package app.navigation

/**
 * Asks for the login before showing the list that [route] names.
 */
data class ShowListEvent(val route: Any?) : NavigationAction
