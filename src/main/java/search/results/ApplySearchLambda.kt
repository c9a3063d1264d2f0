/*
 * Applies a chosen search to the results screen. It marks the search loaded, makes it current,
 * resets the carousel and the ads, requests markers for the visible region, then loads results
 * from offset 0.
 */
package search.results

import app.markers2.MarkersSearchParams
import it.mivenia.android.search.data.entity.Search
import kotlinx.coroutines.CoroutineScope

internal class ApplySearchLambda(
    private val viewModel: SearchResultsViewModel,
    private val search: Search,
) {

    suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        search.markLoaded()
        viewModel.updateCurrentSearch(search)
        viewModel.resetCarouselState()

        viewModel.clearAds()

        val earth = viewModel.getVisibleRegion()
        // Markers are requested only when a visible region is known, but the result list is loaded
        // either way.
        if (earth != null) {
            viewModel.handleMapClick(
                params = MarkersSearchParams(
                    search = search,
                    visibleRegion = earth,
                    zoomLevel = viewModel.getZoomLevel().toInt(),
                ),
            )
        }

        viewModel.loadSearchResults(search, 0)
    }
}
