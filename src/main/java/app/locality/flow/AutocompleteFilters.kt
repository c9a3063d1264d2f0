package app.locality.flow

import app.locality.search.FilteredCities
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

/** The cities matching the query, as the autocomplete list shows them. */
val FilteredCities.localitySuggestions: List<LocalitySearchSuggestion>
    get() = suggestions

/** The normalized names of the matching cities, in the order of [localitySuggestions]. */
val FilteredCities.cityMatches: List<String>
    get() = cityNames

/** The query these cities were filtered for; a longer query can narrow them further. */
val FilteredCities.boundary: String
    get() = currentQuery

/**
 * A query is filtered only from two characters on; a single character, like an empty or blank
 * text, is not.
 */
fun String.isFilterNotValid(): Boolean = trim().length < 2
