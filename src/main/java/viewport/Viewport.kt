package viewport

import ad.parcel.MapBounds
import it.mivenia.android.mobileservices.maps.model.LatLng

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
)
