package analytics.event

import app.label.AnalyticsLoggable

/**
 * [AnalyticsLoggable] carrying a deeplink URL and the URL it was resolved to.
 */
data class DeeplinkEvent(
    val deeplinkUrl: String,
    val resolvedDeeplinkUrl: String,
) : AnalyticsLoggable
