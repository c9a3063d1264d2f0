package bridge

import android.os.RemoteException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import mapsbinder.UiSettingsProxy
import mapsinternal.MapDelegateProxy
import mapui.MapUiSettings
import com.google.android.gms.maps.internal.zzap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.RuntimeRemoteException

/**
 * The Google map behind a map adapter: every call goes to the map's remote delegate [map], and a
 * binder failure is rethrown unchecked as RuntimeRemoteException.
 */
class ServiceBridge(@JvmField val map: IGoogleMapDelegate) {

    /** The calls to [map] on its binder, as the map adapter sends those that [map] offers no method for. */
    @JvmField
    val delegate = MapDelegateProxy(map.asBinder())

    /** The map's UI controls and gestures, through their remote settings delegate. */
    val uiSettings: MapUiSettings
        get() = MapUiSettings(UiSettingsProxy(remote { map.uiSettings }.asBinder()))

    /** Applies [style]; false when the map rejects it. A null style restores the default look. */
    fun setMapStyle(style: MapStyleOptions?): Boolean = remote { map.setMapStyle(style) }

    fun setMapType(type: Int) = remote { map.setMapType(type) }

    /** Only the left and bottom padding are set; top and right stay 0. */
    fun setPadding(left: Int, bottom: Int) = remote { map.setPadding(left, 0, 0, bottom) }

    /** Called with the point of each tap on the map (call 28 of the map, its click listener); a null callback clears it. */
    fun setClickHandler(callback: zzap?) = remote {
        delegate.transactVoid(delegate.obtainParcel().apply { writeStrongBinder(callback?.asBinder()) }, 28)
    }

    fun addCircle(options: CircleOptions): Circle = remote { Circle(map.addCircle(options)) }

    /** Null when the map gives no marker back. */
    fun addMarker(options: MarkerOptions): Marker? = remote {
        val marker = map.addMarker(options)
        if (marker != null) Marker(marker) else null
    }

    fun addPolygon(options: PolygonOptions): Polygon = remote { Polygon(map.addPolygon(options)) }

    private inline fun <T> remote(call: () -> T): T =
        try {
            call()
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }

    companion object {
        /** The bridge to the map behind [map]: its remote delegate, which GoogleMap keeps private. */
        @JvmStatic
        fun of(map: GoogleMap): ServiceBridge {
            val field = GoogleMap::class.java.declaredFields.first { it.type == IGoogleMapDelegate::class.java }
            field.isAccessible = true
            return ServiceBridge(field.get(map) as IGoogleMapDelegate)
        }
    }
}
