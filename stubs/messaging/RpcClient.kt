// Stand-in for Play services' cloud messaging RPC (the Bundle channel to the Google Play services
// app); that library is not available to the build and no device service answers here.
package messaging

import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

/** Sends a request bundle to the messaging service; here the service is never available. */
class RpcClient {

    /** The service's reply to [data]; fails with SERVICE_NOT_AVAILABLE as no service runs here. */
    fun send(data: Bundle?): Task<Any?> = Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))

    /** Fails the request waiting for a reply with [error]; false, as no request waits here. */
    fun failPending(error: IOException): Boolean = false
}
