package app.search8

import app.core.DataHolder
import app.logging2.Logger3
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import app.util3.await
import it.mivenia.android.search.data.entity.Search
import kotlinx.coroutines.CoroutineScope
import search.repository.SearchRepository
import java.util.concurrent.CancellationException

/**
 * Saves [saveSearch] under the name [alias] through the search repository kept in [dataHolder]
 * (a new saved search: stored remotely when online, then on the device) and answers the search
 * as stored; a failed save is an error result.
 */
class FindAndSaveSearchUseCase(
    private val dataHolder: DataHolder,
    private val saveSearch: Search,
    private val alias: String,
) : suspend (CoroutineScope) -> Result2<Search> {

    override suspend fun invoke(scope: CoroutineScope): Result2<Search> = try {
        val repository = dataHolder.first as SearchRepository
        Success(repository.saveSearchRx(saveSearch, alias, SAVE_MODE_SAVED).await())
    } catch (t: Throwable) {
        // Cancellation is passed on instead of being reported as a failed save.
        if (t is CancellationException) throw t
        Logger3.error(TAG, "Error occurred while saving search", t)
        ErrorState(t)
    }

    private companion object {
        const val TAG = "FindAndSaveSearchUseCase"

        /** The repository's save mode of a search saved for the first time. */
        const val SAVE_MODE_SAVED = 1
    }
}
