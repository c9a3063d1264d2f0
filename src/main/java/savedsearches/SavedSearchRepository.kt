package savedsearches

import app.usecase.Result2
import search.repository.SearchRepository
import java.util.Date

/**
 * The searches the user saved, stored through [searchRepository].
 */
class SavedSearchRepository(private val searchRepository: SearchRepository) {

    /** Stores [date] as the last time the user looked at the saved search [searchId]. */
    suspend fun updateLastViewDate(searchId: Long, date: Date): Result2<Int> =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { searchRepository.updateSearchDate(searchId, date) }
}
