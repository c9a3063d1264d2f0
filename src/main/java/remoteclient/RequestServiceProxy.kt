package remoteclient

import android.os.IBinder
import android.os.IInterface

/**
 * The proxy of a remote service that takes requests one-way: callers write the interface token
 * [descriptor] and the request into a parcel and transact it on [remote] themselves.
 */
open class RequestServiceProxy(@JvmField val remote: IBinder, @JvmField val descriptor: String) : IInterface {
    override fun asBinder(): IBinder = remote
}
