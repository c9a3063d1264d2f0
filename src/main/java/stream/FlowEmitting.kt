package stream

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/** Emitting the contents of a channel into a flow collector. */
object FlowEmitting {

    /**
     * Emits every value received from [channel] into [collector] until the channel is closed.
     * When [consume] is true the channel is cancelled afterwards, also when emitting fails or the
     * caller is cancelled.
     */
    @JvmStatic
    suspend fun <T> emitAll(collector: FlowCollector<T>, channel: ReceiveChannel<T>, consume: Boolean) {
        var cause: Throwable? = null
        try {
            for (value in channel) {
                collector.emit(value)
            }
        } catch (e: Throwable) {
            cause = e
            throw e
        } finally {
            if (consume) {
                channel.cancel(
                    cause?.let { it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", it) }
                )
            }
        }
    }
}
