/*
 * Analytics event built from the deeplink type, the constant "Deep Linking" and null.
 */
package analytics.event

import app.label.AnalyticsEvent

data class DeeplinkStartedEvent(
    val type : String
) : AnalyticsEvent(type,"Deep Linking",null)
