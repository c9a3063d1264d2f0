/*
 * Turns credential-clearing and Retrofit callbacks into the outcome of one suspended
 * CancellableContinuation: successes resume it with a value and failures resume it with an
 * exception. Only the credential paths check isActive first; the Retrofit paths resume
 * unconditionally.
 */
package app.credentials

import network.ApiResponse2
import network.RetrofitCall
import network.RetrofitCallback
import coroutines.CancellableContinuation
import androidx.credentials.exceptions.ClearCredentialException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.HttpException

internal class ClearCredentialCallback(
    private val continuation: CancellableContinuation<Any?>
) : ErrorCallback, RetrofitCallback<Any?> {
    override fun onClearFailure(e: Any?) {
        // Any other type throws ClassCastException before the continuation is touched.
        e as ClearCredentialException

        if (continuation.isActive) {
            continuation.resumeWithException(e)
        }
    }

    override fun onResponse(call: RetrofitCall<Any?>, response: ApiResponse2<Any?>) {

        if (response.response.isSuccessful) {

            continuation.resume(response.body)

        } else {

            // A non-successful response ignores the body and reports the whole response as an
            // HttpException.
            val httpException = HttpException(response)

            continuation.resumeWithException(httpException)
        }

    }

    override fun onFailure(call: RetrofitCall<Any?>, t: Throwable) {

        continuation.resumeWithException(t)
    }

    override fun onResult(result: Any?) {
        if (continuation.isActive) {

            continuation.resume(Unit)
        }
    }
}
