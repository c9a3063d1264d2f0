/*
 * Serializable model pairing a date string with its time slots.
 */
package agency.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DateSlotResponse(
    val date: String,
    val slots: List<TimeSlotResponse>,
)
