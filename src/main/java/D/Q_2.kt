package D

import kotlinx.coroutines.channels.Channel

/**
 * A draggable node's state: while a drag runs, [t] holds the queue its drag events go to, which
 * the node's coroutine reads; between drags it is null and moves are dropped.
 */
class Q_2 {
    @JvmField
    var t: DragEvents? = null

    /** The queue of one drag's events, read from [channel]. */
    class DragEvents {
        val channel: Channel<w_2> = Channel(Channel.UNLIMITED)

        /** Queues [event]; false when the drag has ended. */
        fun f(event: w_2): Boolean = channel.trySend(event).isSuccess
    }
}
