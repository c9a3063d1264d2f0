/*
 * Holds an optional tour mode, day keys each paired with an integer, and time slot keys.
 */
package analytics.events

data class VisitRequestInfo(
    val tourMode: FilterKey?,
    val days: List<Pair<FilterKey, Int>>?,
    val timeSlots: List<FilterKey>?
)
