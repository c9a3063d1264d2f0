/*
 * Holds the markers to draw and an optional next zoom level.
 */
package app.markers

data class MarkersResponse(
    val markers: List<MarkerItemData>,
    val nextZoomLevel: Float?
)
