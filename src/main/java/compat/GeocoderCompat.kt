package compat

import android.location.Geocoder
import androidx.annotation.RequiresApi

/**
 * The asynchronous geocoder lookups of API 33 and up, with the result counts the blocking lookups
 * of older releases ask for: one address for a point, five for a name.
 */
object GeocoderCompat {

    /** Looks up the address at [latitude], [longitude]; [listener] gets at most one address. */
    @RequiresApi(33)
    @JvmStatic
    fun getFromLocation(geocoder: Geocoder, latitude: Double, longitude: Double, listener: Geocoder.GeocodeListener) {
        geocoder.getFromLocation(latitude, longitude, 1, listener)
    }

    /** Looks up the places named [locationName]; [listener] gets at most five addresses. */
    @RequiresApi(33)
    @JvmStatic
    fun getFromLocationName(geocoder: Geocoder, locationName: String, listener: Geocoder.GeocodeListener) {
        geocoder.getFromLocationName(locationName, 5, listener)
    }

    /**
     * Looks up the places named [locationName] inside the box from the lower left corner to the
     * upper right one; [listener] gets at most five addresses.
     */
    @RequiresApi(33)
    @JvmStatic
    fun getFromLocationName(
        geocoder: Geocoder,
        locationName: String,
        lowerLeftLatitude: Double,
        lowerLeftLongitude: Double,
        upperRightLatitude: Double,
        upperRightLongitude: Double,
        listener: Geocoder.GeocodeListener,
    ) {
        geocoder.getFromLocationName(
            locationName, 5, lowerLeftLatitude, lowerLeftLongitude, upperRightLatitude, upperRightLongitude, listener,
        )
    }
}
