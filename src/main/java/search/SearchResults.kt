package search

import it.mivenia.android.mobileservices.maps.model.LatLng

/**
 * The results of a search as the map shows them: the points of the listings found.
 */
interface SearchResults {
    val coordinates: List<LatLng>
}
