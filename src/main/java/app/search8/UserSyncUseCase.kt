/*
 * Resolves the current user through dataSource.m() and calls deleteSearchById with that user's id,
 * returning Success(Unit) or an ErrorState.
 */
package app.search8

import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import io.sentry.clientreport.a_2
import it.mivenia.android.model.entity.User
import search.repository.SearchRepository
import java.util.concurrent.CancellationException

class UserSyncUseCase(
    private val repository: SearchRepository,
    private val dataSource: a_2,
) {

    suspend fun syncUser(): Result2<Unit> {
        // An ErrorState from m() is passed on with its exception, and the repository is not
        // called.
        return when (val result = dataSource.m() as Result2<*>) {
            is Success -> try {
                val userId = (result.data as User).id!!
                repository.deleteSearchById(userId)
                Success(Unit)
            } catch (t: Throwable) {
                // Cancellation propagates, while other failures, including a null user id, become
                // an ErrorState.
                if (t is CancellationException) throw t
                ErrorState(t)
            }
            is ErrorState -> ErrorState(result.exception)
        }
    }

}
