package app.search7

import app.usecase.Result2
import kotlinx.coroutines.flow.Flow

/**
 * The saved searches, as the sync and the search update use them.
 */
interface SearchRepositoryContract {

    /** The number of searches of [userId] with [status], updated as they change. */
    fun countSearches(status: Int, userId: Long): Flow<Int>

    /** Deletes the search [searchId], remotely when possible; the result is the rows changed. */
    suspend fun deleteSearch(searchId: Long): Result2<Int>
}
