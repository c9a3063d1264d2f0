/*
 * Two lambdas turn combined state values into UI decisions. The first returns a Boolean that is
 * true only when all of these hold: the map is not wide-area, the sheet is collapsed, the search
 * location is not wide-area and the map is enabled. In addition, neither the carousel may have
 * ads, nor may the map be inside the search bounds with at most 1000 ads. The second builds the
 * results state as loading, content or empty, with a formatted count label.
 */
package search.results

import it.mivenia.android.R
import it.mivenia.android.flags.BottomSheetStatus
import it.mivenia.android.model.entity.User
import location.WideAreaSearchLocation
import numbers.formatted
import numbers.orZero

class CombineUiStateLambda(
    private val viewModel: SearchResultsViewModel
) : suspend (
    MapUiState,
    SearchState,
    CarouselState,
    Int?,
    BottomSheetStatus
) -> Boolean {
    override suspend fun invoke(
        mapUiState: MapUiState,
        searchState: SearchState,
        carouselState: CarouselState,
        adsCounter: Int?,
        status: BottomSheetStatus
    ): Boolean {
        // A null counter counts as zero. Inside the bounds with 1500 ads and an empty carousel,
        // the inner test is false, so the result is true if the other conditions hold. With 800
        // ads it is false.
        return !mapUiState.isWideArea
                && status == BottomSheetStatus.COLLAPSED
                && searchState.search.location !is WideAreaSearchLocation
                && viewModel.configProvider.isMapEnabled()
                && !((!mapUiState.isOutsideSearchAreaBounds && adsCounter.orZero() <= 1000)
                || carouselState.ads.isNotEmpty())
    }
}

class ResultsUiStateLambda(
    private val viewModel: SearchResultsViewModel
) : suspend (
    ListingResults,
    Int?,
    Map<*, *>,
    Map<*, *>,
    User
) -> Any {
    override suspend fun invoke(
        results: ListingResults,
        adsCounter: Int?,
        visitedAds: Map<*, *>,
        renveLio: Map<*, *>,
        user: User
    ): Any {
        val resourceProvider = viewModel.resourceProvider
        val count = adsCounter.orZero()
        // The plural count label exists only for a positive count, so a null or zero counter gives
        // a null label.
        val quantityString = if (count > 0) {
            resourceProvider.context.resources.getQuantityString(R.plurals.cursor_utils_count, count, count.formatted())
        } else {
            null
        }
        // Loading wins over any ads already present, keeping the label visible while results load.
        if (results.isLoading) {
            return ResultsLoading(quantityString)
        }
        if (results.ads.isNotEmpty()) {
            val items = viewModel.buildListItems(
                results.ads,
                visitedAds,
                renveLio,
                results.isCompact,
                results.adLabels
            )
            // buildListItems can yield nothing even for a non-empty ad list, and that case falls
            // through to ResultsEmpty.
            if (items.isNotEmpty()) {
                return ResultsContent(items, results.sections, !user.isLoggedIn(), quantityString)
            }
        }
        return ResultsEmpty
    }
}
