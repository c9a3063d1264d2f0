package app.maps

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/**
 * Geometry on the map.
 */
object MapsUtil {

    /** The distance between [from] and [to], in meters, along the surface of the earth. */
    @JvmStatic
    fun distance(from: LatLng, to: LatLng): Double {
        val results = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results)
        return results[0].toDouble()
    }
}
