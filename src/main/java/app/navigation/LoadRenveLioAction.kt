package app.navigation

import app.ui.model2.ListingLoadParams

/**
 * Loads the listing that [ads] describe, such as the results of a saved search.
 */
data class LoadRenveLioAction(val ads: ListingLoadParams) : NavigationAction
