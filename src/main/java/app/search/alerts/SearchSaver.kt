package app.search.alerts

import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import app.util3.await
import it.mivenia.android.search.data.entity.Search
import java.util.concurrent.CancellationException
import search.repository.SearchRepository

/**
 * Saves an edited search through the search [repository]: remotely when online, then on the
 * device. A failed save is an error result.
 */
class SearchSaver(private val repository: SearchRepository) {

    /**
     * Saves [search] under [name] with the repository's save mode [saveMode] (4 updates a search
     * already stored) and answers the search as stored.
     */
    suspend fun saveSearch(search: Search, name: String, saveMode: Int): Result2<Search> = try {
        Success(repository.saveSearchRx(search, name, saveMode).await())
    } catch (t: Throwable) {
        // Cancellation is passed on instead of being reported as a failed save.
        if (t is CancellationException) throw t
        ErrorState(t)
    }
}
