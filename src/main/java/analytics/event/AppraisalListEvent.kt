package analytics.event

/**
 * Screen view of the appraisal list.
 */
object AppraisalListEvent : AnalyticsEventSource
