package mapgeo

import it.mivenia.android.mobileservices.maps.model.LatLng
import maps.GoogleCircleWrapper
import maps.LatLngBox
import maps.MapPolygon
import kotlin.math.cos

/** The geographic boxes around shapes drawn on the map, to fit the camera onto them. */
open class MapGeoMapper {

    /**
     * The box around [circle]: its centre moved by the radius north, south, east and west (metres
     * to degrees on a sphere of the Earth's mean radius).
     */
    fun circleBounds(circle: GoogleCircleWrapper): LatLngBox {
        val center = circle.center()
        val latitudeDelta = Math.toDegrees(circle.radius() / EARTH_RADIUS)
        val longitudeDelta = latitudeDelta / cos(Math.toRadians(center.latitude)).coerceAtLeast(MIN_COSINE)
        return LatLngBox(
            LatLng(center.latitude - latitudeDelta, center.longitude - longitudeDelta),
            LatLng(center.latitude + latitudeDelta, center.longitude + longitudeDelta),
        )
    }

    /** The box around the points of [polygon]; null for a polygon with no points. */
    fun polygonBounds(polygon: MapPolygon): LatLngBox? {
        val points = polygon.points
        if (points.isEmpty()) return null
        return LatLngBox(
            LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
            LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude }),
        )
    }

    companion object {
        /** The Earth's mean radius, in metres. */
        private const val EARTH_RADIUS = 6371009.0

        /** Keeps the longitude span finite near the poles. */
        private const val MIN_COSINE = 1e-6

        /** The mapper the screens share. */
        @JvmField
        val DEFAULT = MapGeoMapper()
    }
}
