package analytics.event

/**
 * Screen view of the agencies services page.
 */
object AgenciesServicesEvent : AnalyticsEventSource
