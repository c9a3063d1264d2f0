package app.locality.metro

import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location

/**
 * Arguments for the metro search view model.
 *
 * @property location The selected location.
 * @property suggestion The chosen locality search suggestion.
 * @property isNewSearch True if this is a new search.
 * @property isOnlyMetroSearch True if the search is limited to metro stations.
 * @property isFromEditSearch True if the search is being edited.
 * @property isFromSearchInput True if the search comes from the search input.
 */
data class MetroViewModelArgs(
    val location: Location?,
    val suggestion: LocalitySearchSuggestion?,
    val isNewSearch: Boolean,
    val isOnlyMetroSearch: Boolean,
    val isFromEditSearch: Boolean,
    val isFromSearchInput: Boolean,
)
