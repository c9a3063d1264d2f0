package binder

import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import mapsremote.RemoteStub

/**
 * Client side of a Play services interface reached through [binder]: [obtainData] gives a parcel
 * that already holds the interface token, and each call is sent with its transaction code.
 */
open class BaseProxy(binder: IBinder, descriptor: String) : RemoteStub(binder, descriptor) {

    /** A new parcel for the arguments of one call, starting with the interface token. */
    fun obtainData(): Parcel = obtainParcel()

    /**
     * Sends [data] as call [code] and returns the reply, positioned at the result; [data] is
     * recycled, the caller recycles the reply.
     */
    @Throws(RemoteException::class)
    fun transactAndRead(data: Parcel, code: Int): Parcel = transactForResult(data, code)

    /** Same as [transactAndRead], for calls whose reply carries a binder. */
    @Throws(RemoteException::class)
    fun transactForReply(data: Parcel, code: Int): Parcel = transactForResult(data, code)

    /** Sends [data] as call [code], which has no result; both parcels are recycled. */
    @Throws(RemoteException::class)
    fun transactOneway(data: Parcel, code: Int) {
        transact(data, code)
    }
}
