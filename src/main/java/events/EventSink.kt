package events

/** Takes the events sent to it, one at a time, in the order they are sent. */
fun interface EventSink {
    fun send(event: Any?)
}
