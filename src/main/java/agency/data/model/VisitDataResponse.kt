/*
 * Decoded visit availability: a virtual flag plus date slots, both required.
 */
package agency.data.model

import kotlinx.serialization.Serializable

@Serializable
data class VisitDataResponse(
    val virtual : Boolean,
    val dates : List<DateSlotResponse>
)
