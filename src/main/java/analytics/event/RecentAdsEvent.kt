package analytics.event

/**
 * Screen view of the recently viewed ads.
 */
object RecentAdsEvent : AnalyticsEventSource
