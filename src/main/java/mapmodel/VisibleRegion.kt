package mapmodel

import it.mivenia.android.mobileservices.maps.model.LatLng
import maps.LatLngBox

/**
 * The part of the map on screen, given by its four corners: near (bottom) and far (top), left and
 * right.
 */
interface VisibleRegion {
    fun nearLeft(): LatLng

    fun nearRight(): LatLng

    fun farLeft(): LatLng

    fun farRight(): LatLng

    /** The smallest rectangle holding the four corners, from its south-west to its north-east corner. */
    fun bounds(): LatLngBox {
        val corners = listOf(nearLeft(), nearRight(), farLeft(), farRight())
        return LatLngBox(
            LatLng(corners.minOf { it.latitude }, corners.minOf { it.longitude }),
            LatLng(corners.maxOf { it.latitude }, corners.maxOf { it.longitude }),
        )
    }

    /** Same as [bounds]. */
    fun latLngBounds(): LatLngBox = bounds()
}
