package maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

/**
 * A map camera position: the point looked at, the zoom level, the tilt and the bearing.
 */
data class CameraPositionWrapper(val cameraPosition: CameraPosition) {
    val target: LatLng get() = cameraPosition.target
    val zoom: Float get() = cameraPosition.zoom
    val tilt: Float get() = cameraPosition.tilt
    val bearing: Float get() = cameraPosition.bearing

    /** The point looked at, as the app's map coordinate. */
    val position: it.mivenia.android.mobileservices.maps.model.LatLng
        get() = it.mivenia.android.mobileservices.maps.model.LatLng(target.latitude, target.longitude)
}
