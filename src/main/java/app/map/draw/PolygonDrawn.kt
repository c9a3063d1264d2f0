/*
 * Drawn-shape state with a polygon and an optional cancel marker position.
 */
package app.map.draw

import it.mivenia.android.mobileservices.maps.model.LatLng
import map.shape.PolygonShape

data class PolygonDrawn(
    val polygon: PolygonShape,
    val cancelMarkerPosition: LatLng?,
) : DrawnShape
