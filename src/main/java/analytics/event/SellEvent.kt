package analytics.event

/**
 * Screen view of the sell page.
 */
object SellEvent : AnalyticsEventSource
