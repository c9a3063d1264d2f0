package maps

import it.mivenia.android.mobileservices.maps.model.LatLng

/**
 * A rectangle on the map, from its south-west to its north-east corner.
 */
data class LatLngBox(
    val southwest: LatLng,
    val northeast: LatLng,
) {
    /** The Google maps bounds this box was made from, when it was; null otherwise. */
    var bounds: com.google.android.gms.maps.model.LatLngBounds? = null
}
