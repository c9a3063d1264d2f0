package app.collections

import it.mivenia.android.mobileservices.maps.model.LatLng

/**
 * Helpers for lists of map points.
 */
object PointLists {

    /**
     * Where the marker of the shape traced by [points] goes: its northernmost point, the
     * easternmost of those when several share that latitude, so the marker sits on the shape's
     * top edge. [points] must not be empty.
     */
    @JvmStatic
    fun markerPoint(points: List<LatLng>): LatLng =
        points.maxWith(compareBy<LatLng>({ it.latitude }, { it.longitude }))
}
