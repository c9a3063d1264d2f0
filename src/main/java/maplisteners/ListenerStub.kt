package maplisteners

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/**
 * The binder a map listener is handed to the maps service as. Calls from the service reach
 * [listener] when it is a [RemoteListener]; any other listener (or none) answers no call. [kind]
 * is the variant tag some callers build it with.
 */
class ListenerStub(val listener: Any?, val kind: Byte = 0) : Binder(), IInterface {

    init {
        val remote = listener as? RemoteListener
        if (remote != null) {
            attachInterface(this, remote.descriptor)
        }
    }

    override fun asBinder(): IBinder = this

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        val remote = listener as? RemoteListener
        // Codes above the first user call (ping, dump, interface queries) are left to Binder.
        if (remote == null || code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags)
        }
        data.enforceInterface(remote.descriptor)
        val handled = remote.onCall(code, data, reply)
        if (handled) {
            reply?.writeNoException()
            return true
        }
        return super.onTransact(code, data, reply, flags)
    }
}
