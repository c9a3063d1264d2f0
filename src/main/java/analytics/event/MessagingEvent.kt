package analytics.event

/**
 * Screen view of the messaging threads.
 */
object MessagingEvent : AnalyticsEventSource {

    /** This event, under the name Java-style callers read it by. */
    @JvmStatic
    val instance: MessagingEvent
        get() = this
}
