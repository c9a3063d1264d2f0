package mapsinternal

import android.os.IBinder
import android.os.RemoteException
import binder.BinderProxy
import com.google.android.gms.maps.model.RuntimeRemoteException

/** Calls to the Google map of a map view (IGoogleMapDelegate), as the map adapter sends them. */
class MapDelegateProxy(binder: IBinder) : BinderProxy(binder, MapDelegate.DESCRIPTOR) {

    /** Removes every marker, shape and overlay from the map (call 14 of the map). */
    fun clear() {
        try {
            transactVoid(obtainParcel(), 14)
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
    }
}
