/*
 * Carries the arguments the zone screen was opened with, which seed the view model's general state
 * and search options.
 */
package zone2

import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location

data class ZoneViewModelArgs(
    val location: Location,
    val suggestion: LocalitySearchSuggestion?,
    val isNewSearch: Boolean,
    val isUrbanAreaSearch: Boolean,
    val isFromEditSearch: Boolean,
    val isFromSearchInput: Boolean,
    val headerZoneTitle: String
)
