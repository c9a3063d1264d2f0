package navigation

import app.navigation.NavigationAction

/**
 * Searches around the device's location, asking for the location permission first when needed.
 */
data object ForegroundLocationNavigation : NavigationAction
