package app.note

import app.locality.search.FilteredCities
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

/** The suggestions found for the query, one per matching city, as the locality search field reads them. */
internal val FilteredCities.cities: List<LocalitySearchSuggestion>
    get() = this.suggestions
