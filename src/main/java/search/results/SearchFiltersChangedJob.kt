/*
 * Stores a changed search as the current and saved search; when its filter hash differs from the
 * old one, it clears markers, carousel and ads, requests markers for the visible region and
 * reloads results from offset zero.
 */
package search.results

import it.mivenia.android.search.data.entity.Search
import app.markers2.MarkersSearchParams
import kotlinx.coroutines.flow.update

/**
 * Handles search filter changes and reprocesses results.
 */
internal suspend fun SearchResultsViewModel.onFiltersChanged(updatedSearch: Search) {
    // Read before the update to keep the old filter hash.
    val currentSearch = getCurrentSearch()
    updatedSearch.normalize()
    updateCurrentSearch(updatedSearch)
    updateCurrentSavedSearch(updatedSearch)

    if (currentSearch.filters_hash_code != updatedSearch.filters_hash_code) {
        // Clear map
        _uiState.update {
            it.copy(
                markers = emptyMap(),
                isClearingMarkers = true
            )
        }
        resetCarouselState()
        clearAds()

        getVisibleRegion()?.let { visibleRegion ->
            handleMapClick(
                MarkersSearchParams(
                    search = updatedSearch,
                    visibleRegion = visibleRegion,
                    zoomLevel = zoomLevel.toInt()
                )
            )
        }

        loadSearchResults(updatedSearch, 0)
    }
}
