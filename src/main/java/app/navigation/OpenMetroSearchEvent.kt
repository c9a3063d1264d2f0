package app.navigation

/**
 * Opens the metro station search of the city [cityParentId].
 */
data class OpenMetroSearchEvent(val cityParentId: String?) : NavigationAction
