package analytics.event

/**
 * Screen view of the home page.
 */
object HomeEvent : AnalyticsEventSource
