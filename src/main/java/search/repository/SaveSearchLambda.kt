/*
 * Suspending save of the given search through the DAO, with flag true, returning Unit.
 */
package search.repository

import it.mivenia.android.search.data.entity.Search

class SaveSearchLambda internal constructor(private val repository: SearchRepository, private val search: Search) {
    suspend fun invokeSuspend(): Any {
        repository.searchDao.saveSearch(search, true)
        return Unit
    }
}
