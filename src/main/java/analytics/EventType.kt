package analytics

/** What the analytics timeline is asked to process besides the events themselves. */
enum class EventType {
    /** Send the queued events now. */
    FLUSH,
}
