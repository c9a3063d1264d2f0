package mapsgoogle

import android.os.Parcel
import app.map.model2.Refreshable
import app.map.model2.SelectionListener
import maplisteners.RemoteListener

/**
 * Lets the maps service call an app listener: a [SelectionListener] hears when the camera starts
 * moving (with the reason), a [Refreshable] when the map has loaded.
 */
class GoogleListenerAdapter private constructor(@JvmField val listener: Any?, private val isCameraMove: Boolean) : RemoteListener {

    /** The camera's move starts reach [listener]. */
    constructor(listener: SelectionListener?) : this(listener, true)

    /** The map's load reaches [listener] (a screen may be both listeners: the map's call tells which it hears). */
    constructor(listener: Refreshable?) : this(listener, false)

    override val descriptor: String
        get() = if (isCameraMove) {
            "com.google.android.gms.maps.internal.IOnCameraMoveStartedListener"
        } else {
            "com.google.android.gms.maps.internal.IOnMapLoadedCallback"
        }

    override fun onCall(code: Int, data: Parcel, reply: Parcel?): Boolean {
        if (code != 1) {
            return false
        }
        when {
            isCameraMove && listener is SelectionListener -> listener.onSelected(data.readInt())
            listener is Refreshable -> listener.onReset()
            else -> return false
        }
        return true
    }
}
