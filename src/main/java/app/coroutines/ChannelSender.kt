package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/** The receiver of a producing block: a coroutine scope that sends its values into [channel]. */
interface ChannelSender : CoroutineScope {

    val channel: SendChannel<Any?>

    /** Sends [value], waiting while the channel is full. */
    suspend fun send(value: Any?) = channel.send(value)
}

/** A [ChannelSender] running in [scope]. */
class ChannelSenderScope(scope: CoroutineScope, override val channel: SendChannel<Any?>) :
    ChannelSender, CoroutineScope by scope
