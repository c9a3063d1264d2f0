/*
 * Navigation action for a recent metro station where both the location and the locality search
 * suggestion may be null.
 */
package app.navigation

import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location

data class SelectRecentMetroStation(
        val location: Location?,
        val suggestion: LocalitySearchSuggestion?) : NavigationAction
