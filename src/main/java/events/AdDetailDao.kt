package events

import app.label.AnalyticsLoggable

/**
 * Sent when the map of the agency [agencyId] is opened from the agency overview.
 */
data class AdDetailDao(
    val agencyId: String,
) : AnalyticsLoggable
