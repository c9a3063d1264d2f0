package app.locality.flow

import androidx.lifecycle.SavedStateHandle
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location

/**
 * What the locality search starts from: the location already chosen, if any, the city suggestion
 * it came with, the flags of the screen that opened the search, its title, and the type the recent
 * searches are narrowed to (null keeps every type).
 */
data class LocalitySearchViewModelArgs(
    val location: Location?,
    val suggestion: LocalitySearchSuggestion? = null,
    val isNewSearch: Boolean = true,
    val urbanAreaSearch: Boolean = false,
    val isFromEditSearch: Boolean = false,
    val isFromSearchInput: Boolean = false,
    val title: String? = null,
    val locationType: Location.Type? = null,
) {
    /** Same as [location]. */
    val currentLocation: Location?
        get() = location

    companion object {
        /**
         * Reads the arguments from the saved state, which holds the fragment arguments; missing keys
         * give no location, no type filter and the default flags.
         */
        fun from(handle: SavedStateHandle): LocalitySearchViewModelArgs =
            LocalitySearchViewModelArgs(
                location = handle.get<Location>("CURRENT_LOCATION"),
                isNewSearch = handle.get<Boolean>("is_new_search_args") ?: true,
                isFromEditSearch = handle.get<Boolean>("is_from_edit_search") ?: false,
                isFromSearchInput = handle.get<Boolean>("is_from_search_input") ?: false,
                locationType = handle.get<Location.Type>("LOCATION_TYPE"),
            )
    }
}
