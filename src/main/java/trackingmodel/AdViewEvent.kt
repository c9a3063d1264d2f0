package trackingmodel

import app.label.AnalyticsLoggable

/** Sent when an ad comes into view, in the carousel of the results map. */
data class AdViewEvent(
    val ad: TrackedAd,
    val details: TrackedAdDetails,
) : AnalyticsLoggable
