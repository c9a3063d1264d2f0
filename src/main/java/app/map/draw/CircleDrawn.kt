/*
 * Drawn-shape state holding a circle and where its cancel marker sits.
 */
package app.map.draw

import it.mivenia.android.mobileservices.maps.model.LatLng
import map.shape.CircleShape

data class CircleDrawn(
    val circle: CircleShape,
    val cancelMarkerPosition: LatLng,
) : DrawnShape
