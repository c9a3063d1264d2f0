package analytics.event

/**
 * Screen view of the saved ads.
 */
object RenveLioEvent : AnalyticsEventSource
