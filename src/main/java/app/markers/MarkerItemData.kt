/*
 * A map marker read with kotlinx.serialization, where the input keys idGH, lat and lng fill the
 * longer property names.
 */
package app.markers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only price may be missing from the input, and then it is null; every other field must be
 * present.
 */
@Serializable
data class MarkerItemData(
    @SerialName(value = "idGH") val idGeoHash: String,
    @SerialName(value = "lat") val latitude: Double,
    @SerialName(value = "lng") val longitude: Double,
    val type: String,
    val saved: Boolean,
    val count: Int,
    val price: String? = null,
    val mbr: String
)
