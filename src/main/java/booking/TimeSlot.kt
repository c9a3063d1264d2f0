/*
 * Describes one time slot by an optional id, a label and whether it is active.
 */
package booking

data class TimeSlot(
    val id: Int?,
    val active: Boolean,
    val label: String
)
