/*
 * Runs as a WorkManager worker. For a non-anonymous user it subscribes a blocking observer to the
 * core store's flow and waits for the outcome, then maps that outcome to a work result. Anonymous
 * users succeed at once without subscribing. A captured error is thrown rather than reported as
 * failure.
 */
package it.mivenia.android.push.data

import O2.K_2
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import blocking.BlockingObserver
import core.coreStore
import logging.logD
import session.userManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class DeleteTokenWorker(
    context: Context,
    params: WorkerParameters,
) : Worker(context, params) {
    override fun doWork(): Result {
        val context = applicationContext
        val userManager = context.userManager()
        val coreStore = context.coreStore()
        logD(
            "DeleteTokenRoutine",
            "doWork: ENTRY",
        )

        val success =
            when {
                // Anonymous sessions skip the subscription and report success.
                userManager.isAnonymous -> {
                    true
                }

                else -> {
                    // The atomic holders pass the observer's outcome back to this thread, and the
                    // latch of count one releases the wait on the first signal.
                    val result = AtomicReference<Boolean>()
                    val error = AtomicReference<Throwable>()
                    val latch = CountDownLatch(1)
                    // Waits on the latch until the deletion reports a result or an error
                    K_2.n(latch, coreStore.flowBuilder().subscribe(BlockingObserver(result, latch, error)))
                    val throwable = error.get()
                    // Unchecked throwables propagate unchanged, and a checked one is wrapped in
                    // RuntimeException.
                    if (throwable != null) {
                        if (throwable is RuntimeException) {
                            throw throwable
                        }
                        if (throwable is Error) {
                            throw throwable
                        }
                        throw RuntimeException(throwable)
                    }
                    val completed: Boolean = result.get()
                    logD("DeleteTokenRoutine", "doWork: completed: %b", completed)
                    completed
                }
            }
        return if (success) {
            androidx.work.ListenableWorker.Result
                .success()
        } else {
            androidx.work.ListenableWorker.Result
                .failure()
        }
    }
}
