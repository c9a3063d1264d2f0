/*
 * Fetches the local sorting list for the current sort key. On success it sends a route to the
 * sorting list carrying the fetched items; on failure it only logs and sends no route.
 */
package ads.list

import app.usecase.Success
import app.usecase.ErrorState
import app.logging2.Logger3
import app.ad.AdSource
import app.navigation.NavigateSortingList
import search.SearchResultsSortingList

internal suspend fun AdsListViewModel.loadSortingList() {
    // sortOrder is read once when the call starts, so a key change during the fetch does not
    // affect this request.
    when (val result = repositoryContext.fetchSortingList(sortOrder.value.key, AdSource.LOCAL)) {
        is Success<SearchResultsSortingList> -> {
            sendRoute(NavigateSortingList(result.data.items))
        }
        is ErrorState -> {
            Logger3.error("AdsListViewModel", "Error when retrieving sorting list", result.exception)
        }
    }
}
