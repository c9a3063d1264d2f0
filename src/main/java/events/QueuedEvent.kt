package events

/** An event held in a bounded queue until it is sent: its [name] and when it happened. */
interface QueuedEvent {
    val name: String
    val timestampMillis: Long
}
