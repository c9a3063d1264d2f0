package app.projection

import android.graphics.Point
import android.os.RemoteException
import app.lifecycle2.ObjectWrapper
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import mapsinternal.ProjectionProxy
import mapsremote.RemoteParcelUtil
import wrappers.TaggedHolder

/**
 * The map's projection between screen pixels and coordinates, as the map adapter hands it out:
 * the holder (tag 21) of the remote projection delegate.
 */
typealias ScreenProjection = TaggedHolder

/**
 * The coordinates shown at the screen pixel [point] of the map view; asked of the remote
 * projection delegate (call 1, fromScreenLocation).
 */
fun ScreenProjection.fromScreenLocation(point: Point): LatLng {
    val proxy = value as ProjectionProxy
    return try {
        val data = proxy.obtainParcel()
        RemoteParcelUtil.writeStrongInterface(data, ObjectWrapper.wrap(point))
        val reply = proxy.transactForResult(data, 1)
        val latLng = RemoteParcelUtil.readTyped(reply, LatLng.CREATOR)
        reply.recycle()
        // The delegate always answers with a position; a missing one is a broken reply.
        latLng ?: throw IllegalStateException("The map projection gave no position")
    } catch (exception: RemoteException) {
        throw RuntimeRemoteException(exception)
    }
}
