package callbacks

import java.io.IOException
import java.util.concurrent.CompletableFuture
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Completes [future] with the outcome of the enqueued OkHttp or Retrofit call a call adapter
 * handed the future out for: the response when one arrives, whatever its status, or the failure.
 * [kind] is the tag of the adapter that enqueued the call.
 */
class FutureCallback(
    private val future: CompletableFuture<Any?>,
    val kind: Int,
) : Callback, retrofit2.Callback<Any?> {

    override fun onResponse(call: Call, response: Response) {
        future.complete(response)
    }

    override fun onFailure(call: Call, e: IOException) {
        future.completeExceptionally(e)
    }

    override fun onResponse(call: retrofit2.Call<Any?>, response: retrofit2.Response<Any?>) {
        future.complete(response)
    }

    override fun onFailure(call: retrofit2.Call<Any?>, t: Throwable) {
        future.completeExceptionally(t)
    }
}
