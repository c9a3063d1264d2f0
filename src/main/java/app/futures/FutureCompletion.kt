package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

/**
 * Completes [completer] when [job] completes: with its value, as cancelled when it was cancelled,
 * or with its failure. [kind] tells which future it completes.
 */
class FutureCompletion(
    val kind: Int,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val job: Deferred<Any?>,
) : (Throwable?) -> Unit {

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        when (cause) {
            null -> completer.set(job.getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(cause)
        }
    }
}
