/*
 * Suspending lookup of a search by id; when the DAO returns null, it throws
 * UnsupportedOperationException instead.
 */
package search.repository

import it.mivenia.android.search.data.entity.Search

class FindSearchByIdLambda internal constructor(private val repository: SearchRepository, private val id: Long) {
    suspend fun invokeSuspend(): Search {
        return repository.searchDao.getById(id) ?: throw UnsupportedOperationException("Cannot find search with id")
    }
}
