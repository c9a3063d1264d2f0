package channels

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * Builds the coroutine channels the app's compiled code asks for.
 */
object ChannelFactory {

    /**
     * A channel of [capacity] (Channel.RENDEZVOUS, CONFLATED, UNLIMITED, BUFFERED or a buffer size).
     * [defaultsMask] tells which later arguments keep their default, as the compiled calls pass it:
     * bit 2 keeps the overflow policy at SUSPEND, bit 4 drops [onUndeliveredElement].
     */
    @JvmStatic
    fun create(capacity: Int, defaultsMask: Int, onUndeliveredElement: ((Any?) -> Unit)?): Channel<Any?> =
        Channel(
            capacity,
            BufferOverflow.SUSPEND,
            if (defaultsMask and 4 != 0) null else onUndeliveredElement
        )
}
