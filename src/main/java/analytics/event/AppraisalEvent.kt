package analytics.event

/**
 * Screen view of the appraisal page.
 */
object AppraisalEvent : AnalyticsEventSource
