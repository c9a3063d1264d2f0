package app.navigation

import it.mivenia.android.geo.locality.domain.model.Location

/**
 * A place picked from the locality suggestions (a city, or anything that is neither a zone nor an
 * area): the search goes on with [location] as it is, without a zone picker.
 */
data class SelectLocation(val location: Location) : NavigationAction
