package search.results

import it.mivenia.android.search.data.entity.Search
import app.markers2.MarkersSearchParams

/**
 * Loads the markers for the given parameters, then reloads the search results.
 */
internal suspend fun SearchResultsViewModel.persistSearch(
    request: MarkersSearchParams,
    updatedSearch: Search
) {
    // Markers load before the results reload, and the request is treated as user-moved.
    loadMarkers(request, reset = true)
    loadSearchResults(updatedSearch, 0)
}
