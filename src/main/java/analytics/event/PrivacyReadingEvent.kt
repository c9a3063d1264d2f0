package analytics.event

/**
 * Screen view of the privacy notice.
 */
object PrivacyReadingEvent : AnalyticsEventSource
