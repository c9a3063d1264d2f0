package app.navigation

/**
 * Opens the saved ads collection [collectionId] from the list of collections.
 */
data class OpenCollection(val collectionId: String) : NavigationAction
