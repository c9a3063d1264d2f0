package analytics.event

/**
 * Screen view of the user menu.
 */
object MenuEvent : AnalyticsEventSource
