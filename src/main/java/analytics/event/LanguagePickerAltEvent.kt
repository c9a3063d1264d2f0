package analytics.event

/**
 * Screen view of the language picker opened from the settings.
 */
object LanguagePickerAltEvent : AnalyticsEventSource
