package maps

import android.os.Parcel
import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import mapsremote.RemoteMarkerStub
import mapsremote.RemoteParcelUtil
import app.lifecycle2.ObjectWrapper
import lorrirex.MarkerHolder

/**
 * A wrapper for the map's marker.
 */
class MapMarker(val delegate: MarkerHolder) {
    /**
     * Returns true if this object equals [other].
     * @param other marker to compare
     * @return true if this object equals other
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut. Otherwise equality rests only on the wrapped holder, so two wrappers
        // around one holder compare equal.
        if (this === other) return true
        // An exact class match is required, so a subclass instance never equals a plain MapMarker.
        if (javaClass != other?.javaClass) return false

        other as MapMarker

        if (this.delegate != other.delegate) return false
        return true
    }

    /**
     * Gets a hash code for this object.
     * @return a hash code for this object
     */
    override fun hashCode(): Int {
        // Hashes the holder alone, which matches equals, so equal wrappers always share a hash.
        return this.delegate.hashCode()
    }

    /** Same as [tag]: the model the marker was drawn from. */
    val payload: Any?
        get() = tag

    /**
     * A custom object that associated with this marker
     */
    var tag: Any?
        get() {
            return try {
                // Each read is a remote round trip. The binder is read before the reply parcel is
                // recycled, and the parcel is not touched after that.
                val c = delegate.remote as RemoteMarkerStub
                val b: Parcel = c.transactForResult(c.obtainParcel(), 30)
                val wrapper = ObjectWrapper.asInterface(b.readStrongBinder())
                b.recycle()
                ObjectWrapper.unwrap(wrapper)
            } catch (e: RemoteException) {
                // Remote failures surface as an unchecked RuntimeRemoteException, so callers need
                // no checked handling.
                throw RuntimeRemoteException(e)
            }
        }
        set(`object`) {
            try {
                // Any object, null included, is wrapped first so it can be written as a strong
                // interface.
                val z = ObjectWrapper(`object`)
                val c = delegate.remote as RemoteMarkerStub
                val b: Parcel = c.obtainParcel()
                RemoteParcelUtil.writeStrongInterface(b, z)
                c.transact(b, 29)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

    /**
     * The id the map gave this marker (call 2 of the remote marker).
     */
    fun id(): String {
        try {
            val c = delegate.remote as RemoteMarkerStub
            val b: Parcel = c.transactForResult(c.obtainParcel(), 2)
            val id = b.readString()
            b.recycle()
            return id ?: ""
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Enable/disable visibility.
     */
    fun setVisible(visible: Boolean) {
        try {
            val c = delegate.remote as RemoteMarkerStub
            val b: Parcel = c.obtainParcel()
            // The flag is sent as an int: 1 for visible, 0 for hidden.
            b.writeInt((if (visible) 1 else 0))
            c.transact(b, 14)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /** Sets the marker's title (call 5 of the remote marker). */
    fun setTitle(title: String?) {
        try {
            val c = delegate.remote as RemoteMarkerStub
            val b: Parcel = c.obtainParcel()
            b.writeString(title)
            c.transact(b, 5)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Remove this marker.
     */
    fun remove() {
        try {
            val c = delegate.remote as RemoteMarkerStub
            val b: Parcel = c.obtainParcel()
            c.transact(b, 1)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Set custom icon.
     *
     * @param icon custom icon
     */
    fun setIcon(icon: MarkerIcon?) {
        try {
            // A null icon, or one with no descriptor, passes null on to the parcel write instead
            // of failing here.
            val iBitmapDescriptor = icon?.bitmapDescriptor?.remoteObject
            val c = delegate.remote as RemoteMarkerStub
            val b: Parcel = c.obtainParcel()
            RemoteParcelUtil.writeStrongInterface(b, iBitmapDescriptor)
            c.transact(b, 18)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
