package analytics.event

/**
 * Screen view of the payoff page.
 */
object PayoffEvent : AnalyticsEventSource
