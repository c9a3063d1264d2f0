/*
 * Adapts a remote map polygon held in PolygonHolder to the MapPolygon interface. Every member
 * casts delegate.remote to RemotePolygonStub, writes any argument into a fresh parcel and sends it
 * with a numeric call code, and getters read the reply parcel and then recycle it. Any
 * RemoteException is rethrown as the unchecked RuntimeRemoteException, so callers need no
 * checked-exception handling. Two wrappers are equal when they share the same delegate.
 */
package maps

import android.os.Parcel
import android.os.RemoteException
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import mapmodel.MapPolygon
import mapsremote.RemotePolygonStub
import app.lifecycle2.ObjectWrapper
import lorrirex.PolygonHolder

class GooglePolygonWrapper(
    val delegate: PolygonHolder
) : MapPolygon {

    override val points: List<Coordinate>
        get() {
            val latLngs: List<LatLng> = try {
                // The cast throws ClassCastException if the holder's remote object is of some
                // other type.
                val c = delegate.remote as RemotePolygonStub
                val b: Parcel = c.transactForResult(c.obtainParcel(), 4)
                val list = b.createTypedArrayList(LatLng.CREATOR)
                b.recycle()
                // The !! turns a null list from the reply into a NullPointerException instead of
                // an empty result.
                list!!
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            // Each LatLng is converted to the app's own coordinate type.
            return latLngs.map(T1_2::z)
        }

    override val tag: Any?
        get() {
            return try {
                val c = delegate.remote as RemotePolygonStub
                val b: Parcel = c.transactForResult(c.obtainParcel(), 28)
                // The reply carries a binder, and ObjectWrapper turns it back into the attached
                // object, so the result is nullable.
                val wrapper = ObjectWrapper.asInterface(b.readStrongBinder())
                b.recycle()
                ObjectWrapper.unwrap(wrapper)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

    override fun setFillColor(color: Int) {
        try {
            val c = delegate.remote as RemotePolygonStub
            val b: Parcel = c.obtainParcel()
            b.writeInt(color)
            c.transact(b, 9)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /** Takes the polygon off the map (call 1 of the remote polygon). */
    override fun remove() {
        try {
            val c = delegate.remote as RemotePolygonStub
            c.transact(c.obtainParcel(), 1)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun setVisible(visible: Boolean) {
        try {
            val c = delegate.remote as RemotePolygonStub
            val b: Parcel = c.obtainParcel()
            // Booleans go across as an int, 1 for true and 0 for false.
            b.writeInt((if (visible) 1 else 0))
            c.transact(b, 15)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun setStrokeColor(color: Int) {
        try {
            val c = delegate.remote as RemotePolygonStub
            val b: Parcel = c.obtainParcel()
            b.writeInt(color)
            c.transact(b, 11)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GooglePolygonWrapper

        // Equality rests only on delegate, which matches hashCode, so wrappers can serve as map or
        // set keys.
        if (this.delegate != other.delegate) return false
        return true
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }
}
