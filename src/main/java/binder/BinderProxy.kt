package binder

import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import mapsremote.RemoteStub

/**
 * Client side of a maps service interface reached through [binder]; calls without a result go
 * through [transactVoid].
 */
open class BinderProxy(binder: IBinder, descriptor: String) : RemoteStub(binder, descriptor) {

    /** Sends [data] as call [code], which has no result; both parcels are recycled. */
    @Throws(RemoteException::class)
    fun transactVoid(data: Parcel, code: Int) {
        transact(data, code)
    }
}
