package V6

import android.os.IBinder
import remoteclient.RequestServiceProxy

/**
 * The proxy of a Play services service that callers transact on themselves: [f] is its interface
 * token and [a] the binder of the remote service.
 */
open class m0_2(remote: IBinder, descriptor: String) : RequestServiceProxy(remote, descriptor) {

    @JvmField
    val f: String = descriptor

    @JvmField
    val a: IBinder = remote
}
