package mapsgoogle

import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.maps.model.Polygon
import it.mivenia.android.mobileservices.maps.model.LatLng

/** A polygon on a Google map, seen through the app's [mapmodel.MapPolygon]. */
class MapPolygon(@JvmField val polygon: Polygon) : mapmodel.MapPolygon {

    override fun remove() {
        polygon.remove()
    }

    /** The outline in drawing order, read from the map each time. */
    override val points: List<LatLng>
        get() = polygon.points.map { T1_2.z(it) }

    override val tag: Any?
        get() = polygon.tag

    override fun setFillColor(color: Int) {
        polygon.fillColor = color
    }

    override fun setVisible(visible: Boolean) {
        polygon.isVisible = visible
    }

    override fun setStrokeColor(color: Int) {
        polygon.strokeColor = color
    }

    override fun equals(other: Any?): Boolean = other is MapPolygon && polygon == other.polygon

    override fun hashCode(): Int = polygon.hashCode()
}
