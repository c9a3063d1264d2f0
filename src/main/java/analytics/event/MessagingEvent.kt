package analytics.event

/**
 * Screen view of the messaging threads.
 */
object MessagingEvent : AnalyticsEventSource
