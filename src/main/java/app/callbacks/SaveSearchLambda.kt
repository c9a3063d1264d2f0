/*
 * Builds a search from the filter runtime and the view model's location, then picks its route:
 * area searches are tracked and routed directly, others either go back to search input or are
 * saved as recents through the view model's companion.
 */
package app.callbacks

import it.mivenia.android.search.data.entity.Search
import app.search.type.SearchInAreaSearch
import app.search4.SearchFiltersEditedEvent
import app.search4.SearchLaunchedEvent
import app.usecase.Success
import app.navigation.EditSearch2
import app.navigation.NewSearch
import kotlinx.coroutines.CoroutineScope

/** Creates a search from the current filters and routes to its results */
class SaveSearchLambda(
    private val viewModel: FiltersViewModel,
    private val saveAsRecent: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val filters = viewModel.filtersState
        val location = viewModel.location
        val searchResult = viewModel.searchStore.createSearch(filters, location?.toLocationRef())

        // A failed creation ends here with no route sent.
        if (searchResult !is Success<*>) return

        val search = searchResult.value as Search
        val existing = viewModel.args.search
        // An edited in-area search passes its area on to the new one.
        if (existing?.locationRef is SearchInAreaSearch) {
            search.locationRef = existing.locationRef
        }

        if (search.locationRef is SearchInAreaSearch) {
            val info = viewModel.createFilterRoute(search) ?: return
            // Edited filters are detected by a differing filters hash, which is false when there
            // is no prior search; otherwise a launch is tracked unless a search is being edited.
            val hashChanged =
                existing != null && search.filters_hash_code != existing.filters_hash_code
            val args = viewModel.args
            when {
                hashChanged -> viewModel.eventChannel.trackEvent(
                    SearchFiltersEditedEvent(info, args.entryPoint)
                )
                !args.isFromEditSearch -> viewModel.eventChannel.trackEvent(
                    SearchLaunchedEvent(info, args.entryPoint)
                )
            }
            // Area searches are never stored as recents here.
            viewModel.sendRoute(if (hashChanged) EditSearch2(search) else NewSearch(search))
        } else {
            val args = viewModel.args
            when {
                args.isFromSearchInput -> viewModel.sendRoute(EditSearch2(search))
                else -> FiltersViewModel.saveRecentSearch(viewModel, saveAsRecent, search)
            }
        }
    }
}
