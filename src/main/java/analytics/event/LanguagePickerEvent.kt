package analytics.event

/**
 * Screen view of the language picker.
 */
object LanguagePickerEvent : AnalyticsEventSource
