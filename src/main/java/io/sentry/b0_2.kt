package io.sentry

import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

/**
 * Sentry's background executor under its renamed calls: [d] closes it, waiting up to the given
 * number of milliseconds for the queued work.
 */
interface b0_2 : ISentryExecutorService {

    fun d(timeoutMillis: Long)

    override fun close(timeoutMillis: Long) = d(timeoutMillis)

    /** Runs [callable] on the executor through [submit]; the returned future gives its result. */
    override fun <T> submit(callable: Callable<T>): Future<T> {
        val task = FutureTask(callable)
        submit(task)
        return task
    }
}
