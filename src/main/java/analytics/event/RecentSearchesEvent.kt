package analytics.event

/**
 * Screen view of the recent searches.
 */
object RecentSearchesEvent : AnalyticsEventSource
