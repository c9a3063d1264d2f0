package maplisteners

import android.os.Parcel

/**
 * A listener the maps service calls back through a [ListenerStub]: [descriptor] names the
 * callback interface and [onCall] handles one incoming call.
 */
interface RemoteListener {

    /** The interface descriptor the service writes at the start of each call. */
    val descriptor: String

    /**
     * Handles call [code] with its arguments in [data]; returns false for a code the interface
     * does not know.
     */
    fun onCall(code: Int, data: Parcel, reply: Parcel?): Boolean
}
