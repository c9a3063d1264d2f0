package search.results

import kotlinx.coroutines.CoroutineScope

/** Loads the next page of results ([loadMoreAds]) in the scope it is invoked with. */
class LoadMoreAdsJob(private val viewModel: SearchResultsViewModel) {
    suspend fun invoke(scope: CoroutineScope) = viewModel.loadMoreAds(scope)
}
