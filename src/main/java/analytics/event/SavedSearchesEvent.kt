package analytics.event

/**
 * Screen view of the saved searches.
 */
object SavedSearchesEvent : AnalyticsEventSource
