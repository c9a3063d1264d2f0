package maps

import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import binder.BaseProxy

/**
 * Client side of a maps service interface reached through [binder]: [obtainData] gives the parcel
 * of a call's arguments and [transactVoid] sends a call that has no result.
 */
open class Collector(binder: IBinder, descriptor: String) : BaseProxy(binder, descriptor) {

    /** Sends [data] as call [code], which has no result; both parcels are recycled. */
    @Throws(RemoteException::class)
    fun transactVoid(data: Parcel, code: Int) {
        transactOneway(data, code)
    }
}
