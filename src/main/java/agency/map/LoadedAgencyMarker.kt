package agency.map

import it.mivenia.android.mobileservices.maps.model.LatLng

/**
 * Map state loaded event.
 *
 * @property agencyLocation of the [LatLng].
 * @property markerAgencyImage the image of the marker.
 */
data class LoadedAgencyMarker(
    val agencyLocation: LatLng?,
    val markerAgencyImage: String?,
) : MapState {
    /**
     * Prints the prefix "Loaded" rather than the class name.
     */
    override fun toString(): String =
        "Loaded(agencyLocation=$agencyLocation, markerAgencyImage=$markerAgencyImage)"
}
