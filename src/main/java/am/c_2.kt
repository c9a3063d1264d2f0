package am

import kotlinx.coroutines.channels.ReceiveChannel

/** Iterates over the values received from [channel], under its renamed calls. */
class c_2(channel: ReceiveChannel<Any?>) {

    private val iterator = channel.iterator()

    /** Waits for the next value; false once the channel is closed and drained. */
    suspend fun b(): Boolean = iterator.hasNext()

    /** The value [b] waited for. */
    fun c(): Any? = iterator.next()
}
