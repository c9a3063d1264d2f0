package mapmodel

import ad.parcel.MapBounds

/**
 * Bounds the map camera moves to, from the corners of a marker's minimum bounding rectangle,
 * shown at [zoom].
 */
fun BoundsTarget(x1: Double, y1: Double, x2: Double, y2: Double, zoom: Float): MapBounds =
    MapBounds(x1, y1, x2, y2, zoomLevel = zoom)
