package analytics.event

/**
 * Screen view of the registration page.
 */
object RegisterEvent : AnalyticsEventSource
