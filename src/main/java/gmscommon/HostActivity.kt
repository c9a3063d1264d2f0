package gmscommon

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/**
 * Client side of a Play services binder interface: [remote] is the service's binder, and
 * [obtainData] gives a parcel that already holds the interface token [descriptor].
 */
open class HostActivity(@JvmField val remote: IBinder, private val descriptor: String) : IInterface {

    override fun asBinder(): IBinder = remote

    fun obtainData(): Parcel {
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(descriptor)
        return parcel
    }
}
