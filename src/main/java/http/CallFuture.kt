package http

import java.util.concurrent.CompletableFuture

/**
 * The future a call adapter hands out for an enqueued call: it completes through the call's
 * callback, and cancelling it cancels the call too.
 */
class CallFuture private constructor(private val cancelCall: () -> Unit) : CompletableFuture<Any?>() {

    /** A future for the OkHttp [call]. */
    constructor(call: HttpCall) : this({ call.cancel() })

    /** A future for the Retrofit [call]. */
    constructor(call: retrofit2.Call<*>) : this({ call.cancel() })

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (mayInterruptIfRunning) {
            cancelCall()
        }
        return super.cancel(mayInterruptIfRunning)
    }
}
