package analytics.event

/**
 * Screen view of the publish-an-ad page.
 */
object PublishEvent : AnalyticsEventSource
