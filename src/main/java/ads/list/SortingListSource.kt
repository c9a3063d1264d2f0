package ads.list

import app.ad.AdsLoadMode
import app.delegate.RepositoryContext
import app.usecase.Result2
import search.SearchResultsSortingList

/**
 * The sort orders the saved ads list offers for the sort order [id], read as [mode] says
 * ([RepositoryContext.fetchSortOrderList]): a success holds the list, a failure its error.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun RepositoryContext.fetchSortingList(id: String, mode: AdsLoadMode): Result2<SearchResultsSortingList> =
    fetchSortOrderList(id, mode) as Result2<SearchResultsSortingList>
