package searchrefresh

import app.search8.StoreSearchUseCase
import app.usecase.Result2
import it.mivenia.android.search.data.entity.Search

/**
 * Keeps the stored copy of the search the results show up to date.
 */
class SearchRefresher(private val storeSearchUseCase: StoreSearchUseCase) {

    /** Stores [search] for the current user and gives back the stored search. */
    suspend fun refresh(search: Search): Result2<Search> = storeSearchUseCase.storeSearch(search)
}
