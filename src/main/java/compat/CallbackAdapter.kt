package compat

import android.os.Parcel
import app.map.model2.MapCancelListener
import maplisteners.RemoteListener

/**
 * Lets the maps service report the end of a camera animation to an app callback: [kind] 16 wraps
 * a [MapCancelListener], told on finish ([MapCancelListener.onConfirm]) or on cancel.
 */
class CallbackAdapter(@JvmField val callback: Any?, @JvmField val kind: Int) : RemoteListener {

    override val descriptor: String
        get() = "com.google.android.gms.maps.internal.ICancelableCallback"

    override fun onCall(code: Int, data: Parcel, reply: Parcel?): Boolean {
        val listener = callback as MapCancelListener
        when (code) {
            1 -> listener.onConfirm()
            2 -> listener.onCancel()
            else -> return false
        }
        return true
    }
}
