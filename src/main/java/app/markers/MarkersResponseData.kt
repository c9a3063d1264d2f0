package app.markers

import kotlinx.serialization.Serializable

/**
 * Both fields default when absent, and markers may still be null if sent as null.
 */
@Serializable
data class MarkersResponseData(
    val markers: List<MarkerItemData>? = emptyList(),
    val nextZoomLevel: Float? = null
)
