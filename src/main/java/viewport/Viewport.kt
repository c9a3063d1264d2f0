package viewport

import ad.parcel.MapBounds
import it.mivenia.android.mobileservices.maps.model.LatLng
import mapmodel.VisibleRegion

/**
 * The part of the map a search covers: its [bounds] and its four corners, far (top) and near
 * (bottom), right and left.
 */
data class Viewport(
    val bounds: MapBounds,
    val farRight: LatLng,
    val nearRight: LatLng,
    val nearLeft: LatLng,
    val farLeft: LatLng,
) : VisibleRegion {
    override fun nearLeft(): LatLng = nearLeft

    override fun nearRight(): LatLng = nearRight

    override fun farLeft(): LatLng = farLeft

    override fun farRight(): LatLng = farRight
}
