/*
 * Holds a point's latitude, longitude and visibility type, all required, plus an optional geohash.
 */
package ad.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.ad.data.model.GeographyData.Geolocation")
data class Geolocation(
    val geoHash: String? = null,
    val latitude: Double,
    val longitude: Double,
    val visibilityType: VisibilityType
)
