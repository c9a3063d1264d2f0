package gmsbase

import android.os.IInterface
import android.os.RemoteException

/** Cancels a request sent to a Play services service (ICancelToken), in or out of process. */
interface CancelToken : IInterface {

    @Throws(RemoteException::class)
    fun cancel()
}
