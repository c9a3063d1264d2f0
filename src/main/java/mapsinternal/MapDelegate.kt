package mapsinternal

import android.os.IBinder
import binder.BaseProxy

/** Calls to the Google map of a map view (IGoogleMapDelegate), as ProfileHelper sends them. */
class MapDelegate(binder: IBinder) : BaseProxy(binder, DESCRIPTOR) {

    companion object {
        const val DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate"
    }
}
