/*
 * Holds one bookable day, with its display labels and its time slots.
 */
package booking

data class BookingDate(
    val id: Long,
    val dayOfWeek: String,
    val dayOfMonth: String?,
    val month: String,
    val formattedDate: String?,
    val timeSlots: List<TimeSlot>
)
