/*
 * Serializable box given by its upper-right and bottom-left corners, each read and written by
 * CoordinatesSerializer as a latitude and longitude pair.
 */
package app.metro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.geo.metro.data.api.model.BoundingBox")
data class BoundingBox(
    @Serializable(with = CoordinatesSerializer::class)
    val upperRight: Coordinates,
    @Serializable(with = CoordinatesSerializer::class)
    val bottomLeft: Coordinates,
)
