package navigation

import app.navigation.NavigationAction

/**
 * The agency cannot be contacted: none is loaded.
 */
data object AgencyContactUnavailable : NavigationAction
