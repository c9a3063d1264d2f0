/*
 * Holds layout and feature data: typology, category and isLuxury must be present when decoding,
 * and every other field defaults to null when missing.
 */
package ad.data.model

import kotlinx.serialization.Serializable

/**
 * Room, bathroom, bedroom and floor values are strings, while office and seat counts are integers.
 */
@Serializable
data class Topology(
    val typology: Typology,
    val category: Category,
    val rooms: String? = null,
    val bathrooms: String? = null,
    val floor: String? = null,
    val surface: Surface? = null,
    val isLuxury: Boolean,
    val hasLift: Boolean? = null,
    val income: String? = null,
    val wall: String? = null,
    val offices: Int? = null,
    val meetingRooms: Int? = null,
    val seats: Int? = null,
    val flexSeats: Int? = null,
    val bedrooms: String? = null,
    val hasBalcony: Boolean? = null,
    val hasTerrace: Boolean? = null,
    val hasFurnished: Boolean? = null,
    val hasCellar: Boolean? = null
)
