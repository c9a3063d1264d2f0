/*
 * Loads ads through the view model's loading strategy and maps them. A reload replaces the
 * carousel list, while other loads merge the new ads into it. Visibility is set from whether this
 * was the first page or a reload. Cancellation is logged and does not propagate. The loading flag
 * is cleared in finally, only for loads that are not reloads.
 */
package search.results

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import logging.Logger
import app.usecase.Success
import util.SelectionStrategy

class LoadCarouselLambda(
    private val viewModel: SearchResultsViewModel,
    private val isReloading: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Without a strategy the load returns early, and finally still runs.
            val strategy = viewModel.loadingStrategy ?: return

            when (val result = strategy.loadAds()) {
                is Success<*> -> {
                    val adsList = result.value
                    // Read before the update below, because afterwards the list would already hold
                    // the new ads.
                    val isFirstPageRequest = viewModel.carouselState.ads.isEmpty()
                    val mappedAdsList = viewModel.adsListMapper.map(adsList)
                    val finalList = if (isReloading) {
                        mappedAdsList
                    } else {
                        SelectionStrategy.merge(viewModel.carouselState.ads, mappedAdsList)
                    }

                    viewModel.carouselState.update {
                        it.copy(
                            ads = finalList,
                            isVisible = (isFirstPageRequest || !isReloading),
                            isReloading = isReloading
                        )
                    }
                }
                else -> Unit
            }
        } catch (ce: CancellationException) {
            Logger.info(TAG, "Load carousel job canceled: ${ce.message}")
        } finally {
            // Reloads leave loadingState untouched, so only merge loads clear it, even when they
            // fail or are cancelled.
            if (!isReloading) {
                viewModel.loadingState.value = false
            }
        }
    }

    companion object {
        const val TAG = "SearchResultsViewModel"
    }
}
