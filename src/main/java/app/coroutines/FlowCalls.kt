package app.coroutines

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The renamed `collect` call: collects this flow into [collector]. */
@Suppress("UNCHECKED_CAST")
internal suspend fun Flow<*>.c(collector: FlowCollector<Any?>) = (this as Flow<Any?>).collect(collector)

/** The renamed close call: closes this channel for sending, with [cause] as the failure if any. */
internal fun SendChannel<*>.l(cause: Throwable?) = close(cause)

/**
 * Ends this channel with [cause]: cancelled, dropping undelivered values, when [cancel] is true,
 * otherwise closed so the receiver drains it first.
 */
internal fun Channel<*>.m(cause: Throwable?, cancel: Boolean): Boolean = if (cancel) {
    cancel(cause as? CancellationException ?: CancellationException(cause?.message, cause))
    true
} else {
    close(cause)
}
