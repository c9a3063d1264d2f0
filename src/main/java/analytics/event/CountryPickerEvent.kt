package analytics.event

/**
 * Screen view of the country picker.
 */
object CountryPickerEvent : AnalyticsEventSource
