package mapmodel

import it.mivenia.android.mobileservices.maps.model.LatLng

/**
 * The part of the map on screen, given by its four corners: near (bottom) and far (top), left and
 * right.
 */
interface VisibleRegion {
    fun nearLeft(): LatLng

    fun nearRight(): LatLng

    fun farLeft(): LatLng

    fun farRight(): LatLng
}
