package analytics

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The analytics events of a messaging thread waiting to be sent: events are queued while the
 * thread screen sends messages and handed on, oldest first, when the queue is drained.
 */
class SendQueue {

    private val events = ConcurrentLinkedQueue<Any>()

    /** How many events wait to be sent. */
    val size: Int
        get() = events.size

    /** Queues [event] behind the ones already waiting. */
    fun add(event: Any) {
        events.add(event)
    }

    /** Takes every waiting event, oldest first, leaving the queue empty. */
    fun drain(): List<Any> {
        val drained = ArrayList<Any>()
        while (true) {
            drained.add(events.poll() ?: break)
        }
        return drained
    }
}
