/*
 * Serializable metro entry for a municipality, mapping the JSON keys icon, center and rect onto
 * iconUrl, iconPosition and boundingBox; center goes through CoordinatesSerializer.
 */
package app.metro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.geo.metro.data.api.model.CityMetro")
data class CityMetro(
    val municipalityId: String,
    val name: String,
    @SerialName("icon") val iconUrl: String,
    @Serializable(with = CoordinatesSerializer::class)
    @SerialName("center") val iconPosition: Coordinates,
    @SerialName("rect") val boundingBox: BoundingBox,
)
