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

    /**
     * Whether [point] lies in this box, edges included; a box whose west edge is east of its east
     * edge crosses the 180th meridian and holds the longitudes on either side of it.
     */
    fun contains(point: LatLng): Boolean {
        if (point.latitude < southwest.latitude || point.latitude > northeast.latitude) return false
        return if (southwest.longitude <= northeast.longitude) {
            point.longitude >= southwest.longitude && point.longitude <= northeast.longitude
        } else {
            point.longitude >= southwest.longitude || point.longitude <= northeast.longitude
        }
    }
}
