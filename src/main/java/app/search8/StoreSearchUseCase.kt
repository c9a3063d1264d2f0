/*
 * Stores a search for the current user. dataSource.m() supplies a Result2 holding the User, and
 * that user's id becomes the owner passed to saveSearchSuspend with no name. Save failures, a
 * missing id and getOrThrow failures become ErrorState, while an upstream ErrorState is passed on
 * with its exception and no save is attempted. Every outcome is logged before it is returned.
 */
package app.search8

import app.logging2.Logger3
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import io.sentry.clientreport.a_2
import it.mivenia.android.model.entity.User
import it.mivenia.android.search.data.entity.Search
import results.ResultHelper
import search.repository.SearchRepository
import java.util.concurrent.CancellationException

/**
 * Use case that takes care of storing a search for the current user.
 */
class StoreSearchUseCase(
    private val repository: SearchRepository,
    private val dataSource: a_2,
) {

    /**
     * Store a search into the repository.
     * @param search Search to be saved.
     * @return A result of the action.
     */
    suspend fun storeSearch(search: Search): Result2<Search> {
        return when (val result = dataSource.m() as Result2<*>) {
            is Success -> try {
                // A user without an id makes !! throw, and the catch below turns that into an
                // ErrorState.
                val userId = (result.data as User).id!!

                Success(
                    ResultHelper.getOrThrow(
                        repository.saveSearchSuspend(
                            owner = userId,
                            search = search,
                            searchName = null,
                        ),
                    ),
                )
            } catch (t: Throwable) {
                // Cancellation is rethrown so it is not reported as a storage error.
                if (t is CancellationException) throw t
                ErrorState(t)
            }
            is ErrorState -> ErrorState(result.exception)
        }.also { action ->
            if (action is Success) {
                // Logs the stored search's name and _id only on success.
                Logger3.debug(TAG, "Search stored successfully with name: %s, with id %d", action.data.name, action.data._id)
            }
            if (action is ErrorState) {
                // Covers both save failures and the ErrorState that came from m().
                Logger3.error(TAG, "Error occurred while storing search", action.exception)
            }
        }
    }

    companion object {
        private const val TAG = "StoreSearchUseCase"
    }

}
