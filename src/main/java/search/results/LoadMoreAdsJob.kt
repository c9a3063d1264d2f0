/*
 * Loads the next page for the current search, offset by the count of ads already loaded, unless
 * the given scope is inactive.
 */
package search.results

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import app.logging2.Logger3
import app.concurrency.Coroutines

/**
 * Loads more ads (pagination).
 */
internal suspend fun SearchResultsViewModel.loadMoreAds(job: CoroutineScope) {
    try {
        if (!Coroutines.isActive(job)) {
            throw CancellationException()
        }

        val currentSearch = getCurrentSearch()
        loadSearchResults(currentSearch, loadedAdCount)
    } catch (cancellation: CancellationException) {
        // Cancellation from the check above or from loading is logged, not rethrown.
        Logger3.warn("SearchResultsViewModel", "Load more ads list job canceled", cancellation)
    }
}
