package tracking

import app.label.AnalyticsLoggable

/**
 * Analytics event: the user opened [section] of the detail page of the agency [agencyId].
 */
data class TrackingEvent(
    val agencyId: String,
    val section: AgencyDetailSection,
) : AnalyticsLoggable

/**
 * A section (tab) of the agency detail page; [label] is the name the analytics report it under.
 */
sealed class AgencyDetailSection(val label: String)

/** The overview tab: address, contacts and listings count. */
data object OverviewSection : AgencyDetailSection("overview")

/** The opening hours tab. */
data object ScheduleSection : AgencyDetailSection("schedule")

/** The agency's own description tab. */
data object DescriptionSection : AgencyDetailSection("description")

/** The agents of the agency. */
data object TeamSection : AgencyDetailSection("team")
