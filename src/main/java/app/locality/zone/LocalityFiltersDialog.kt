package app.locality.zone

import androidx.core.os.bundleOf
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import zone2.SelectLocalityFragment

/**
 * Builds the zone selection shown for a city chosen in the locality search, where the search can be
 * narrowed to some of the city's zones before its filters open.
 */
object LocalityFiltersDialog {

    /**
     * The zone selection for [location]; the flags go under the keys the zone screen reads, and an
     * absent suggestion is passed on as null.
     */
    fun newInstance(
        location: Location,
        suggestion: LocalitySearchSuggestion?,
        isFromEditSearch: Boolean,
        isNewSearch: Boolean,
        isFromSearchInput: Boolean,
        urbanAreaSearch: Boolean = false,
    ): SelectLocalityFragment = SelectLocalityFragment().apply {
        arguments = bundleOf(
            "location_args" to location,
            "city_suggestion" to suggestion,
            "urban_area_search" to urbanAreaSearch,
            "is_new_search_args" to isNewSearch,
            "is_from_edit_search" to isFromEditSearch,
            "is_from_search_input" to isFromSearchInput,
        )
    }
}
