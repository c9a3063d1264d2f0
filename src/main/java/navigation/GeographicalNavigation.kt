package navigation

import app.navigation.NavigationAction

/**
 * Opens the locality selection for an area search.
 */
data object GeographicalNavigation : NavigationAction
