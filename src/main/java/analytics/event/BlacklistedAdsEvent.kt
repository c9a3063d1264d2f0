package analytics.event

/**
 * Screen view of the hidden ads list.
 */
object BlacklistedAdsEvent : AnalyticsEventSource
