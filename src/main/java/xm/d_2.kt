package xm

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/** Channel creation under its renamed name. */
object d_2 {

    /**
     * A channel of [capacity] values that suspends senders when full; bit 4 of [defaults] drops
     * [onUndeliveredElement], which is otherwise called with each value that is never received.
     */
    @JvmStatic
    fun a(capacity: Int, defaults: Int, onUndeliveredElement: ((Any?) -> Unit)?): Channel<Any?> =
        Channel(capacity, BufferOverflow.SUSPEND, if ((defaults and 4) != 0) null else onUndeliveredElement)

    /** Throws an IllegalStateException with [message]. */
    @JvmStatic
    fun Q(message: String): Nothing = throw IllegalStateException(message)
}
