package app.mapsearch

import app.galsatro.AppMapAdapter
import com.google.android.gms.maps.CameraUpdateFactory
import compat.GmsWrapper
import it.mivenia.android.mobileservices.maps.model.LatLng

/** Moves the search map's camera where the view model asks. */
class MapSearchCameraManager {

    /** Moves [map]'s camera at once, with no animation, to [target] at [zoom]; a move missing either is dropped. */
    fun moveCamera(map: AppMapAdapter, target: LatLng?, zoom: Float?) {
        if (target == null || zoom == null) return
        val update = CameraUpdateFactory.newLatLngZoom(com.google.android.gms.maps.model.LatLng(target.latitude, target.longitude), zoom)
        map.moveCamera(GmsWrapper(update))
    }
}
