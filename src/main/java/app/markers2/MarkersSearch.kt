/*
 * Holds a marker search result: a nullable marker list and the next zoom level.
 */
package app.markers2

data class MarkersSearch(
    val markers: List<Marker>?,
    val nextZoomLevel: Float
) {
    /** Same as [nextZoomLevel]. */
    val nextZoom: Float get() = nextZoomLevel
}
