// Stand-in for Play services' API manager, which hands listener registrations to the Google Play
// services app; no such service runs here, so nothing is ever registered with it.
package apiclient

import android.os.RemoteException
import listenerkeys.ListenerKey
import tasks.CompletionSource

/** Registers and releases listeners held by the Play services app. */
class ApiManager {

    /**
     * Releases the listener of [key]; [source] completes with false, as the service holds no
     * listener here.
     */
    @Throws(RemoteException::class)
    fun release(key: ListenerKey, notify: Boolean, source: CompletionSource) {
        source.trySetResult(false)
    }
}
