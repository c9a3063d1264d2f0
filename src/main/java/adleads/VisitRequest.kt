package adleads

import analytics.events.FilterKey

/**
 * The visit asked for in a lead: its [mode] ("real" at the property, "virtual" by video call), the
 * [days] and the time slots ([times]) that suit the user.
 */
data class VisitRequest(
    val mode: String,
    val days: List<Pair<FilterKey, Int>>,
    val times: List<FilterKey>,
)
