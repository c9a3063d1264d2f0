package analytics.event

/**
 * Screen view of the send-feedback page.
 */
object SendFeedbackEvent : AnalyticsEventSource
