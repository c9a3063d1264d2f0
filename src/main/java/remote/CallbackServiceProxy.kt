package remote

import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import binder.BaseProxy

/**
 * The proxy of a remote service that answers through a callback binder written into the request,
 * so requests are sent one-way.
 */
open class CallbackServiceProxy(binder: IBinder, descriptor: String) : BaseProxy(binder, descriptor) {

    /** A request parcel holding the service's interface token. */
    fun obtainRequest(): Parcel = obtainData()

    /** Sends [data] as call [code] without waiting for a reply. */
    @Throws(RemoteException::class)
    fun transactOneWay(data: Parcel, code: Int) = transactOneway(data, code)
}
