package analytics.event

/**
 * Screen view of the login page.
 */
object LoginEvent : AnalyticsEventSource
