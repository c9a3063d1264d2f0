package navigation

import app.navigation.NavigationAction

/**
 * The agency cannot be called: none is loaded or it has no phone number.
 */
data object AgencyCallUnavailable : NavigationAction
