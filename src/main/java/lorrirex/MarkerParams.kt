package lorrirex

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/** The settings of a marker to add to a Google map, written as properties. */
class MarkerParams {
    var position: LatLng? = null
    var icon: BitmapDescriptor? = null
    var visible: Boolean = true
    var alpha: Float = 1.0F

    /** These settings as the map's marker options. */
    fun toMarkerOptions(): MarkerOptions = MarkerOptions().also { options ->
        position?.let { options.position(it) }
        icon?.let { options.icon(it) }
        options.visible(visible)
        options.alpha(alpha)
    }
}
