package events

import forwarding.ForwardingListener

/** A source of update events that tells each listener added to it of every event. */
interface EventSource {
    fun addListener(listener: ForwardingListener)
}
