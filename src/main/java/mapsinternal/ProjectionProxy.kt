package mapsinternal

import android.os.IBinder
import android.os.RemoteException
import binder.BinderProxy
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.model.VisibleRegion
import parcelutil.ParcelHelper

/**
 * Calls to the projection of a Google map (screen points to coordinates and back). [kind] is the
 * variant tag the callers build it with.
 */
class ProjectionProxy(binder: IBinder, descriptor: String, val kind: Int) : BinderProxy(binder, descriptor) {

    /** The part of the map on screen (call 3 of the projection). */
    fun visibleRegion(): VisibleRegion {
        try {
            val reply = transactForResult(obtainParcel(), 3)
            // The region is read before the reply parcel is recycled.
            val region = ParcelHelper.readTyped(reply, VisibleRegion.CREATOR) as VisibleRegion
            reply.recycle()
            return region
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
    }
}
