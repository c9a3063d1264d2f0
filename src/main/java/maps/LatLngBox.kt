package maps

import it.mivenia.android.mobileservices.maps.model.LatLng

/**
 * A rectangle on the map, from its south-west to its north-east corner.
 */
data class LatLngBox(
    val southwest: LatLng,
    val northeast: LatLng,
)
