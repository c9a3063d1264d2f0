/*
 * Navigation action pairing a required location with an optional locality search suggestion for a
 * zone.
 */
package app.navigation

import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location

data class SelectZone(
        val location: Location,
        val suggestion: LocalitySearchSuggestion?) : NavigationAction
