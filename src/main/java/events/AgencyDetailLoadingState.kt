package events

import app.label.AnalyticsLoggable

/**
 * Sent when the website of the agency [agencyId] is opened from the agency overview.
 */
data class AgencyDetailLoadingState(
    val agencyId: String,
) : AnalyticsLoggable
