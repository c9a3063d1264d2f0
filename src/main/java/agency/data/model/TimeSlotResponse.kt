/*
 * Serializable time slot with a numeric id, a label and an active flag.
 */
package agency.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TimeSlotResponse(
    val id: Int,
    val label: String,
    val active: Boolean,
)
