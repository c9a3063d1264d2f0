package app.mapsearch

import ad.parcel.MapBounds
import ad.parcel.MapPoint
import ad.parcel.ParcelableBase
import app.galsatro.AppMapAdapter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import compat.GmsWrapper

/** Moves the search map's camera where the view model asks. */
class MapSearchCameraManager {

    /**
     * Moves [map]'s camera at once, with no animation, to [target]: a point at [zoom], or a box
     * ([MapBounds]) shown whole with its padding, or around its centre at [zoom] when it names one.
     * A point missing its zoom is dropped.
     */
    fun moveCamera(map: AppMapAdapter, target: ParcelableBase, zoom: Float?) {
        val update = when {
            target is MapBounds && zoom == null -> CameraUpdateFactory.newLatLngBounds(
                LatLngBounds.builder().include(LatLng(target.x1, target.y1)).include(LatLng(target.x2, target.y2)).build(),
                target.padding,
            )
            target is MapBounds -> CameraUpdateFactory.newLatLngZoom(LatLng((target.x1 + target.x2) / 2, (target.y1 + target.y2) / 2), zoom!!)
            target is MapPoint && zoom != null -> CameraUpdateFactory.newLatLngZoom(LatLng(target.latitude, target.longitude), zoom)
            else -> return
        }
        map.moveCamera(GmsWrapper(update))
    }
}
