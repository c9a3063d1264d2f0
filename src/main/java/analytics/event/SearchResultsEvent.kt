package analytics.event

/**
 * Screen view of the search results.
 */
object SearchResultsEvent : AnalyticsEventSource
