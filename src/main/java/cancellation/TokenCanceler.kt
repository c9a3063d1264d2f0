package cancellation

import android.os.RemoteException
import com.google.android.gms.tasks.OnTokenCanceledListener
import gmsbase.CancelToken

/**
 * Cancels the service request behind [token] when the caller's cancellation token is cancelled;
 * nothing to cancel without a token. [kind] tells the sites that make it apart.
 */
class TokenCanceler(private val token: CancelToken?, private val kind: Int) : OnTokenCanceledListener {

    override fun onCanceled() {
        val cancelToken = token ?: return
        try {
            cancelToken.cancel()
        } catch (e: RemoteException) {
            // The service is gone, so its request ended with it.
        }
    }
}
