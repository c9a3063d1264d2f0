// Stand-in for the binder proxy of Play services' Block Store restore-credential service, which no
// served library exposes under this name. No service process exists here, so every call fails.
package v6

import android.os.Parcel
import android.os.RemoteException

/** The restore-credential service's interface, reached through a binder. */
open class a_2 {

    /** Sends [data] as the one-way call [code]; fails, as there is no service to receive it. */
    @Throws(RemoteException::class)
    fun a(data: Parcel, code: Int) {
        data.recycle()
        throw RemoteException("Restore credential service not available (call $code)")
    }
}
