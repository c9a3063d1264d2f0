package analytics.event

/**
 * Screen view of the user's published ads.
 */
object PublishedAdsEvent : AnalyticsEventSource
