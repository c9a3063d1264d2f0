package app.galsatro

import com.google.android.gms.maps.model.LatLngBounds
import it.mivenia.android.mobileservices.maps.model.LatLng

/**
 * A box on the map from its [southwest] to its [northeast] corner; [googleBounds] keeps the
 * Google Maps bounds it was built from, when there is one.
 */
class MapLatLngBounds(val southwest: LatLng, val northeast: LatLng) {

    /** The Google Maps bounds these were read from, reused as they are by [toGoogleLatLngBounds]. */
    var googleBounds: LatLngBounds? = null
}
