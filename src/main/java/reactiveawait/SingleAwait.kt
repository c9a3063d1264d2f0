package reactiveawait

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import reactive.Single

/**
 * Runs this deferred computation in the calling coroutine and gives its value; its failure is
 * thrown. The caller picks the dispatcher (blocking work belongs on Dispatchers.IO). A cancelled
 * coroutine does not start the computation.
 */
suspend fun <T> Single<T>.await(): T {
    currentCoroutineContext().ensureActive()
    return get()
}
