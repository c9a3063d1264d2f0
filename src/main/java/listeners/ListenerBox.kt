package listeners

import android.os.IBinder
import android.os.Parcel
import androidx.core.splashscreen.SplashScreen
import app.map.model2.FilterPredicate
import app.map.model2.LatLngListener
import app.map.model2.MapActionListener
import com.google.android.gms.internal.maps.zzai
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.maps.internal.zzap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import maplisteners.ListenerStub
import maplisteners.RemoteListener
import maps.MapMarker

/**
 * An app listener boxed for the maps service; [kind] tells what [listener] is:
 * 12 a [FilterPredicate] asked on each marker click, 13 a [MapActionListener] told when the camera
 * stops, 14 a [LatLngListener] told where the map was clicked (and, as the map-loaded callback,
 * nothing). As a splash condition, the box keeps the splash while its listener is a function
 * answering true.
 */
class ListenerBox(@JvmField val listener: Any?, @JvmField val kind: Int) :
    RemoteListener, zzap, SplashScreen.KeepOnScreenCondition {

    override val descriptor: String
        get() = when (kind) {
            12 -> "com.google.android.gms.maps.internal.IOnMarkerClickListener"
            13 -> "com.google.android.gms.maps.internal.IOnCameraIdleListener"
            else -> "com.google.android.gms.maps.internal.IOnMapClickListener"
        }

    override fun onCall(code: Int, data: Parcel, reply: Parcel?): Boolean {
        if (code != 1) {
            return false
        }
        when (kind) {
            12 -> {
                val marker = Marker(zzai.zzb(data.readStrongBinder()))
                val handled = (listener as FilterPredicate).matches(MapMarker(marker))
                reply?.writeNoException()
                reply?.writeInt(if (handled) 1 else 0)
            }
            13 -> (listener as MapActionListener).onAction()
            else -> {
                val latLng = if (data.readInt() != 0) LatLng.CREATOR.createFromParcel(data) else null
                if (latLng != null) {
                    (listener as LatLngListener).onLocation(T1_2.z(latLng))
                }
            }
        }
        return true
    }

    /** The map-loaded call; a click listener has nothing to do then. */
    override fun zzb() {
    }

    /** The binder the maps service calls this box through, made on first use. */
    private val stub: ListenerStub by lazy { ListenerStub(this) }

    override fun asBinder(): IBinder = stub

    override fun shouldKeepOnScreen(): Boolean {
        @Suppress("UNCHECKED_CAST")
        val condition = listener as? Function0<Boolean> ?: return false
        return condition.invoke()
    }
}
