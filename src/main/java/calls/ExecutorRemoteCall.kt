/*
 * Hands enqueued results to the caller through an executor, while synchronous execution,
 * cancellation, the request and the timeout go straight to the wrapped call. Every callback names
 * this wrapper as its call, not the inner one.
 */
package calls

import java.io.IOException
import java.util.concurrent.Executor
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A call whose callbacks run on [callbackExecutor]; everything else goes to [delegate]. A call
 * canceled while its response was on the way reports the cancel as a failure.
 */
class ExecutorRemoteCall(
    @JvmField val callbackExecutor: Executor,
    @JvmField val delegate: RemoteCall
) : RemoteCall {

    override fun enqueue(callback: Callback<Any?>) {
        delegate.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                callbackExecutor.execute {
                    // Cancellation is checked when the executor runs the task, so a cancel that
                    // comes after the response arrived but before delivery is still reported as a
                    // failure.
                    if (delegate.isCanceled) {
                        callback.onFailure(this@ExecutorRemoteCall, IOException("Canceled"))
                    } else {
                        callback.onResponse(this@ExecutorRemoteCall, response)
                    }
                }
            }

            override fun onFailure(call: Call<Any?>, t: Throwable) {
                callbackExecutor.execute { callback.onFailure(this@ExecutorRemoteCall, t) }
            }
        })
    }

    override fun isExecuted(): Boolean = delegate.isExecuted

    /**
     * Runs on the caller's thread, with no executor hop.
     */
    override fun execute(): Response<Any?> = delegate.execute()

    override fun cancel() {
        delegate.cancel()
    }

    override fun isCanceled(): Boolean = delegate.isCanceled

    /**
     * The clone wraps a fresh copy of the delegate with the same executor, so it can run again.
     */
    override fun clone(): RemoteCall = ExecutorRemoteCall(callbackExecutor, delegate.clone())

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
