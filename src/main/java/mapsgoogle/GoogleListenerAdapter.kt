package mapsgoogle

import android.os.Parcel
import app.map.model2.Refreshable
import app.map.model2.SelectionListener
import maplisteners.RemoteListener

/**
 * Lets the maps service call an app listener: a [SelectionListener] hears when the camera starts
 * moving (with the reason), a [Refreshable] when the map has loaded.
 */
class GoogleListenerAdapter(@JvmField val listener: Any?) : RemoteListener {

    override val descriptor: String
        get() = if (listener is SelectionListener) {
            "com.google.android.gms.maps.internal.IOnCameraMoveStartedListener"
        } else {
            "com.google.android.gms.maps.internal.IOnMapLoadedCallback"
        }

    override fun onCall(code: Int, data: Parcel, reply: Parcel?): Boolean {
        if (code != 1) {
            return false
        }
        when (listener) {
            is SelectionListener -> listener.onSelected(data.readInt())
            is Refreshable -> listener.onReset()
            else -> return false
        }
        return true
    }
}
