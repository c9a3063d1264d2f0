/*
 * Loads the full Search for the model's id and, on Success, routes to EditSearch with the resolved
 * list type; a failed load does nothing.
 */
package app.filter

import app.navigation.EditSearch
import app.usecase.Success
import it.mivenia.android.search.data.entity.Search
import search.model.SearchModel

class SearchOpenAction(private val viewModel: SearchListViewModel, private val request: SearchModel) {
    suspend operator fun invoke() {
        val result = viewModel.searchRepository.loadSearch(request.id)
        if (result is Success) {
            val search = result.value as Search
            viewModel.sendRoute(EditSearch(search, viewModel.resolveListType()))
        }
    }
}
