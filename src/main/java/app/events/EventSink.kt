package app.events

/** Told of the payload of a result once it is received. */
interface EventSink {
    fun onResultReceived(result: EventPayload)
}
