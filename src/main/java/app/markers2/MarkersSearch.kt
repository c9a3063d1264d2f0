package app.markers2

/**
 * markers may be null, which is distinct from an empty list.
 */
data class MarkersSearch(
    val markers: List<Marker>?,
    val nextZoomLevel: Float
)
