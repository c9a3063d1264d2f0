/*
 * Serializable coordinates and visibility; a missing geoHash decodes to null.
 */
package ad.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Geolocation(
    val geoHash: String? = null,
    val latitude: Double,
    val longitude: Double,
    val visibilityType: VisibilityType
)
