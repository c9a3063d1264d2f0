/*
 * Analytics loggable recording a resolved deeplink's type and its URL.
 */
package analytics.event

import app.label.AnalyticsLoggable

data class DeeplinkResolvedEvent(
    val type : String,
    val url : String
) : AnalyticsLoggable
