/*
 * Loads the sorting options for the search's zone and sends them to the UI as a SortingList event.
 * A result that is not Success sends nothing.
 */
package search.results

import app.data.AdDetailDao
import app.usecase.Success
import base.sendEvent
import kotlinx.coroutines.CoroutineScope
import search.SearchResultsSortingList
import app.navigation.SortingList
import it.mivenia.android.search.data.entity.Search

internal class SearchByTextLambda(
    private val viewModel: SearchResultsViewModel,
    private val search: Search,
) {

    suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        // A search without a zone id queries with an empty id.
        val zoneId = search.zoneId ?: ""
        val result = viewModel.appConfig.loadAds(id = zoneId, adType = AdDetailDao.SEARCH)

        if (result is Success<*>) {
            val sortingList = result.value as SearchResultsSortingList
            viewModel.sendEvent(event = SortingList(sortingList))
        }
    }
}
