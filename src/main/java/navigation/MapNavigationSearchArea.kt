package navigation

import app.navigation.NavigationAction

/**
 * Opens the map to search in an area.
 */
data object MapNavigationSearchArea : NavigationAction
