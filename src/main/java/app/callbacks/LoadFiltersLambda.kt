/*
 * Run by the view model in its own scope, it fetches ads for the runtime's filter state and feeds
 * the two flows that the results-count state combines.
 */
package app.callbacks

import ad.data.model.AdDetailResponse
import app.usecase.Success
import kotlinx.coroutines.CoroutineScope

/** Loads the results count for the current filters */
class LoadFiltersLambda(private val viewModel: FiltersViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingState.value = true
        val params = viewModel.filtersState.getFilterState()
        val result = viewModel.cacheHelper.fetchAdsByMap(params)
        // A failed fetch leaves the last loaded response in place.
        if (result is Success<*>) {
            viewModel.loadedSearchState.value = result.value as AdDetailResponse
        }
        viewModel.loadingState.value = false
    }
}
