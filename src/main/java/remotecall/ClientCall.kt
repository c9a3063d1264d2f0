package remotecall

import android.os.RemoteException

/** A call made on a connected service client; its outcome is handed to the completion given. */
interface ClientCall {

    /** Makes the call on [client]; [completion] receives the result or the failure. */
    @Throws(RemoteException::class)
    fun accept(client: Any?, completion: Any?)
}
