package events

/**
 * Hands [DispatchedEvent]s to [callback]; a sender may post the delivery to run later on another
 * thread.
 */
class EventDispatcher(@JvmField val callback: (DispatchedEvent) -> Unit) {

    /** Delivers [event], addressed to [target], to the callback now. */
    fun dispatch(target: Any?, event: DispatchedEvent) = callback(event)
}
