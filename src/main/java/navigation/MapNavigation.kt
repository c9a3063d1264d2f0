package navigation

import app.navigation.NavigationAction

/**
 * Opens the map to search around a point.
 */
data object MapNavigation : NavigationAction
