package viewcompat

import calls.IndexedRunnable
import com.android.volley.ExecutorDelivery
import network.NetworkRequest
import network.NetworkResponse

/**
 * Delivers [response] to [request] on the thread that runs it: a canceled request is only
 * finished; otherwise the result or the error is delivered, the request finished (unless the
 * response is intermediate), and then [runnable] runs. [kind] tags the delivery.
 */
class DeliveryRunnable(
    @JvmField val kind: Int,
    @JvmField val request: NetworkRequest<*>,
    @JvmField val response: NetworkResponse<*>,
    @JvmField val runnable: IndexedRunnable?,
    @JvmField val isError: Boolean
) : Runnable {

    override fun run() {
        // Volley's own delivery runs the steps in place, as this runnable already is on the
        // delivery thread.
        ExecutorDelivery { command -> command.run() }.postResponse(request, response, runnable)
    }
}
