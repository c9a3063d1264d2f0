package Q6

import android.os.IBinder
import android.os.Parcel
import remote.CallbackServiceProxy

/**
 * The proxy of a Play services service that answers on a callback binder: [a] gives a parcel
 * holding the interface token, and [b] sends it one-way under a transaction code.
 */
open class n_2(binder: IBinder, descriptor: String) : CallbackServiceProxy(binder, descriptor) {

    /** A new request parcel, already holding the interface token. */
    fun a(): Parcel = obtainRequest()

    /** Sends [data] one-way as transaction [code], and recycles it. */
    fun b(data: Parcel, code: Int) = transactOneWay(data, code)
}
