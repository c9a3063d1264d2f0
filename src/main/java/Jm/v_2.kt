/*
 * Resumes a coroutine once a future it awaits is done, run as the future's completion listener;
 * only mode 10 is handled, and any other mode throws.
 */
package Jm

import com.google.common.util.concurrent.Futures
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Completion listener of a future awaited by a coroutine. Mode 10 resumes [continuation] with the
 * future's value, its failure cause, or cancellation.
 */
class v_2(
    private val mode: Int,
    private val future: Future<*>,
    private val continuation: Continuation<*>,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (mode) {
            10 -> {
                val cont = continuation as Continuation<Any?>
                // A cancelled future cancels a cancellable continuation, or fails a plain one with
                // CancellationException; returning skips getDone, which would throw here.
                if (future.isCancelled) {
                    (continuation as? CancellableContinuation<*>)?.cancel()
                        ?: cont.resumeWithException(java.util.concurrent.CancellationException())
                    return
                }
                try {
                    // getDone does not wait, since the future is done; a failed future throws
                    // ExecutionException.
                    cont.resume(Futures.getDone(future))
                } catch (e: ExecutionException) {
                    // Resumes with the original failure, or the wrapper when it has no cause.
                    cont.resumeWithException(e.cause ?: e)
                }
            }
            else -> throw IllegalStateException("Unknown listener mode $mode")
        }
    }
}
