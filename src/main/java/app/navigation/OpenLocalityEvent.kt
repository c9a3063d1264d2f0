package app.navigation

import it.mivenia.android.geo.locality.domain.model.Location

/**
 * Opens the edit screen of the search's [location]; a [searchId] means the search is a saved one
 * being edited.
 */
data class OpenLocalityEvent(
    val location: Location,
    val searchId: Long?,
) : NavigationAction {

    /** Whether the request comes from the edit of a saved search. */
    val isFromEditSearch: Boolean
        get() = searchId != null
}
