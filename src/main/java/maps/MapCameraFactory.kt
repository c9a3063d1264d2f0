package maps

import android.graphics.Bitmap
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import it.mivenia.android.mobileservices.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

/**
 * Map helpers of the Google maps services: marker images and geometry on the Earth's surface.
 * The companion object is the shared instance.
 */
open class MapCameraFactory {

    /** Area in square metres of the polygon [points] on the Earth's surface. */
    fun area(points: List<LatLng>): Double = sphericalArea(points)

    /** A marker image showing [bitmap]. */
    fun fromBitmap(bitmap: Bitmap): BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)

    companion object : MapCameraFactory() {

        /** Mean radius of the Earth in metres. */
        private const val EARTH_RADIUS = 6371009.0

        /** The shared instance. */
        @JvmField
        val DEFAULT: MapCameraFactory = this

        /**
         * The camera move that fits [box] into a viewport of [width] by [height] pixels, with
         * [padding] pixels left free on every side.
         */
        @JvmStatic
        fun newBoundsUpdate(box: LatLngBox, width: Int, height: Int, padding: Int): CameraUpdate =
            CameraUpdateFactory.newLatLngBounds(
                box.bounds ?: LatLngBounds(
                    com.google.android.gms.maps.model.LatLng(box.southwest.latitude, box.southwest.longitude),
                    com.google.android.gms.maps.model.LatLng(box.northeast.latitude, box.northeast.longitude),
                ),
                width,
                height,
                padding,
            )

        /** The shared instance, the same as [DEFAULT]. */
        val instance: MapCameraFactory
            get() = this

        /** The shared instance, as the travel times screen keeps it for its camera moves. */
        val zoomFactory: MapCameraFactory
            get() = this

        /**
         * Area in square metres of the closed polygon [points] on a sphere the size of the Earth;
         * fewer than three points enclose no area.
         */
        @JvmStatic
        fun sphericalArea(points: List<LatLng>): Double {
            if (points.size < 3) return 0.0
            var total = 0.0
            val last = points[points.size - 1]
            var prevTanLat = tan((PI / 2 - Math.toRadians(last.latitude)) / 2)
            var prevLng = Math.toRadians(last.longitude)
            for (point in points) {
                val tanLat = tan((PI / 2 - Math.toRadians(point.latitude)) / 2)
                val lng = Math.toRadians(point.longitude)
                total += polarTriangleArea(tanLat, lng, prevTanLat, prevLng)
                prevTanLat = tanLat
                prevLng = lng
            }
            return abs(total * EARTH_RADIUS * EARTH_RADIUS)
        }

        /**
         * Signed area, on the unit sphere, of the triangle between the pole and two points given
         * by the tangent of half their colatitude and their longitude in radians.
         */
        private fun polarTriangleArea(tan1: Double, lng1: Double, tan2: Double, lng2: Double): Double {
            val deltaLng = lng1 - lng2
            val t = tan1 * tan2
            return 2 * atan2(t * sin(deltaLng), 1 + t * cos(deltaLng))
        }
    }
}
