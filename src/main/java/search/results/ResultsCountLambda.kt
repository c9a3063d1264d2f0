/*
 * Fetches the result count for the current search, logs it at debug level and publishes it to the
 * view model's total count state.
 */
package search.results

import ad.data.model.AdDetailResponse
import app.logging.Logger
import app.usecase.Success
import kotlinx.coroutines.CoroutineScope

internal class ResultsCountLambda(
    private val viewModel: SearchResultsViewModel,
) {

    suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        val currentSearch = viewModel.getCurrentSearch()
        val result = viewModel.remoteFlags.loadCount(currentSearch)
        // Any result other than Success leaves the previous count in place.
        if (result is Success) {
            val response = result.value as AdDetailResponse
            Logger.debug("SearchResultsViewModel", "Search results count ${response.count}")
            viewModel.totalCountState.value = response.count
        }
    }
}
