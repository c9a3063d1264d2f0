package helpers

import it.mivenia.android.mobileservices.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

/**
 * Computes the area, in square meters, covered by polygons on the earth.
 */
class PolygonAreaCalculator {

    /** The sum of the areas of [polygons], each given by its closed outline. */
    fun computeArea(polygons: List<List<LatLng>>): Double = polygons.sumOf { abs(signedArea(it)) }

    /**
     * The area of the closed [path] on the sphere, positive when the path runs counterclockwise:
     * the sum of the signed areas of the triangles each edge forms with the south pole.
     */
    private fun signedArea(path: List<LatLng>): Double {
        if (path.size < 3) {
            return 0.0
        }
        var total = 0.0
        val previous = path.last()
        var previousTanLatitude = tan((PI / 2 - Math.toRadians(previous.latitude)) / 2)
        var previousLongitude = Math.toRadians(previous.longitude)
        for (point in path) {
            val tanLatitude = tan((PI / 2 - Math.toRadians(point.latitude)) / 2)
            val longitude = Math.toRadians(point.longitude)
            total += polarTriangleArea(tanLatitude, longitude, previousTanLatitude, previousLongitude)
            previousTanLatitude = tanLatitude
            previousLongitude = longitude
        }
        return total * EARTH_RADIUS * EARTH_RADIUS
    }

    private fun polarTriangleArea(tan1: Double, longitude1: Double, tan2: Double, longitude2: Double): Double {
        val deltaLongitude = longitude1 - longitude2
        val product = tan1 * tan2
        return 2 * atan2(product * sin(deltaLongitude), 1 + product * cos(deltaLongitude))
    }

    private companion object {
        /** Mean radius of the earth, in meters. */
        private const val EARTH_RADIUS = 6371009.0
    }
}
