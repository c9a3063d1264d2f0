package analytics.event

/**
 * Screen view of the currency picker.
 */
object CurrencyPickerEvent : AnalyticsEventSource
