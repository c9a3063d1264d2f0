package app.navigation

/**
 * The collection [collectionId] was chosen.
 */
data class SelectCollection(val collectionId: String?) : NavigationAction
