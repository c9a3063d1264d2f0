/*
 * Fetches searchCount for searchId as a Result2 and can also run as a suspend block that receives
 * a CoroutineScope.
 */
package app.search8

import app.helpers.AesCrypto
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import search.repository.SearchRepository
import java.util.concurrent.CancellationException

internal class SearchCountLambda(
    val source: AesCrypto,
    private val searchId: Long,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    /**
     * The continuation argument is not used, so this builds the same object as the two-argument
     * constructor.
     */
    constructor(source: AesCrypto, searchId: Long, continuation: kotlin.coroutines.Continuation<*>?) : this(source, searchId)
    /**
     * The scope is ignored and the result is the same Result2 that the no-argument invoke returns.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = invoke()

    suspend operator fun invoke(): Result2<Int> =
        try {
            (source.holder as SearchRepository).searchDao.searchCount(searchId).let(::Success)
        } catch (t: Throwable) {
            // Any other failure becomes an ErrorState.
            if (t is CancellationException) throw t
            ErrorState(t)
        }

}
