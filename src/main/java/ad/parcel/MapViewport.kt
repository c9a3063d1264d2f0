package ad.parcel

import it.mivenia.android.mobileservices.maps.model.LatLng

/**
 * Model class that represent the map viewport on the map
 * @param nearLeft Lower map viewport boundary coordinates
 * @param farRight Upper map viewport boundary coordinates
 * @param padding Padding to add to the specified boundaries
 */
class MapViewport(
    val nearLeft: LatLng,
    val farRight: LatLng,
    val padding: Int
)
