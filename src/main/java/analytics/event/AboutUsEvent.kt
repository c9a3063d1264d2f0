package analytics.event

/**
 * Screen view of the about-us page.
 */
object AboutUsEvent : AnalyticsEventSource
