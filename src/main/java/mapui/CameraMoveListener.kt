package mapui

import android.os.Parcel
import com.google.android.gms.maps.model.CameraPosition
import maplisteners.RemoteListener

/**
 * Told by the maps service each time the map's camera moved, through the service's camera-change
 * listener interface.
 */
abstract class CameraMoveListener : RemoteListener {

    override val descriptor: String = "com.google.android.gms.maps.internal.IOnCameraChangeListener"

    /** The camera now stands at [position]. */
    abstract fun onCameraChange(position: CameraPosition)

    override fun onCall(code: Int, data: Parcel, reply: Parcel?): Boolean {
        if (code != 1) {
            return false
        }
        val position = if (data.readInt() != 0) CameraPosition.CREATOR.createFromParcel(data) else null
        if (position != null) {
            onCameraChange(position)
        }
        reply?.writeNoException()
        return true
    }
}
