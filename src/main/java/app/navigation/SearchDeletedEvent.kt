package app.navigation

/**
 * The saved search [searchId] was deleted.
 */
data class SearchDeletedEvent(val searchId: Long) : NavigationAction
