package navigation

import app.navigation.NavigationAction

/**
 * Opens the locality selection for a point search.
 */
data object GeographicalNavigationPoint : NavigationAction
