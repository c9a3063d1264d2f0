package analytics.event

/**
 * Screen view of the mortgage page.
 */
object MortgageEvent : AnalyticsEventSource
