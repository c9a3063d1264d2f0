package app.locality.search

import android.os.Parcelable
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import kotlinx.parcelize.Parcelize

/**
 * Filtered cities for the current query: their suggestions and names.
 */
@Parcelize
data class FilteredCities(
    val currentQuery: String = "",
    val suggestions: List<LocalitySearchSuggestion> = emptyList(),
    val cityNames: List<String> = emptyList(),
) : Parcelable
