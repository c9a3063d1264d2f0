package maplisteners

import android.os.Parcel
import com.google.android.gms.maps.model.LatLng

/** Told by the maps service when the map is tapped, through its map-click listener interface. */
abstract class MapClickCallback : RemoteListener {

    override val descriptor: String = "com.google.android.gms.maps.internal.IOnMapClickListener"

    /** The map was tapped at [point]. */
    abstract fun onMapClick(point: LatLng)

    override fun onCall(code: Int, data: Parcel, reply: Parcel?): Boolean {
        if (code != 1) {
            return false
        }
        val point = if (data.readInt() != 0) LatLng.CREATOR.createFromParcel(data) else null
        if (point != null) {
            onMapClick(point)
        }
        reply?.writeNoException()
        return true
    }
}
