/*
 * Serializable polygon made of a center latitude and longitude plus points, each point being a
 * list of doubles.
 */
package mapdata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.search.map.data.model.PolygonData")
data class PolygonData(
    val centerLatitude: Double,
    val centerLongitude: Double,
    val points: List<List<Double>>
)
