/*
 * Saves the current search draft and, on success, publishes the created search and routes to a
 * DismissDialogAction carrying it. The use case gets the draft state, the search from getSearch()
 * and its name as alias, and runs on Dispatchers.IO. Any non-Success result is dropped with no
 * publish and no route.
 */
package app.savesearch

import app.navigation.DismissDialogAction
import app.search8.FindAndSaveSearchUseCase
import app.usecase.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchFetchLambda(private val viewModel: SaveSearchViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val dataHolder = viewModel.searchDraftState
        val saveSearch = viewModel.getSearch()
        // A null name becomes an empty alias.
        val alias = viewModel.getSearch().name ?: ""
        when (
            val result = withContext(
                Dispatchers.IO,
                FindAndSaveSearchUseCase(
                    dataHolder = dataHolder,
                    saveSearch = saveSearch,
                    alias = alias,
                ),
            )
        ) {
            is Success -> {
                val createdSearch = result.value
                viewModel.publishSearch(createdSearch)
                viewModel.sendRoute(DismissDialogAction(createdSearch))
            }

            else -> {
            }
        }
    }
}
