/*
 * Wraps searchCountFallback for searchId in a Result2, giving the count as Success and any thrown
 * error as ErrorState.
 */
package app.search8

import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import search.repository.SearchRepository
import k.ActivityViewModelHolder
import java.util.concurrent.CancellationException

class SearchCountFallbackLambda(
    val source: ActivityViewModelHolder,
    private val searchId: Long,
) {

    suspend operator fun invoke(): Result2<Int> = try {
        (source.holder as SearchRepository).searchDao.searchCountFallback(searchId).let(::Success)
    } catch (t: Throwable) {
        // Cancellation is rethrown rather than turned into an ErrorState.
        if (t is CancellationException) throw t
        ErrorState(t)
    }

}
