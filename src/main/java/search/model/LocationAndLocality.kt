package search.model

import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location

/**
 * Holds a location together with its locality search suggestion.
 */

data class LocationAndLocality(val location: Location?, val suggestion: LocalitySearchSuggestion?)
