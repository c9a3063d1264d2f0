/*
 * Value pairing a drawn polygon with its cancel-marker position; equality and hash use both
 * fields, so two instances match only when shape and position are equal.
 */
package app.map.ui

import map.shape.PolygonShape
import it.mivenia.android.mobileservices.maps.model.LatLng

class DrawnPolygon(
    val polygon: PolygonShape,
    val cancelMarkerPosition: LatLng
) : DrawAreaBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawnPolygon) return false

        if (polygon != other.polygon) return false
        if (cancelMarkerPosition != other.cancelMarkerPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = polygon.hashCode()
        // Multiplies by 31 before adding the second field's hash.
        result = 31 * result + cancelMarkerPosition.hashCode()
        return result
    }

    override fun toString(): String {
        return "Drawn(polygon=$polygon, cancelMarkerPosition=$cancelMarkerPosition)"
    }
}
