package analytics.event

/**
 * Screen view of the theme mode picker.
 */
object ThemeModePickerEvent : AnalyticsEventSource
