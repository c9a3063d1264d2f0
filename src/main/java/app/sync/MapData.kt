package app.sync

import ad.parcel.MapBounds
import it.mivenia.android.mobileservices.maps.model.LatLng
import it.mivenia.android.search.area.domain.model.Circle

/**
 * The area a search covers, as drawn on the map: its [polygons] with their [holes], or a [circle],
 * and the bounds the camera moves to ([target]).
 */
data class MapData(
    val polygons: List<List<LatLng>> = emptyList(),
    val holes: List<LatLng> = emptyList(),
    val circle: Circle? = null,
    val target: MapBounds? = null,
)
