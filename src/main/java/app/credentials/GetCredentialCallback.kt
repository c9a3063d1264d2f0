/*
 * Adapts credential results, Retrofit calls, Play services Task completion and success/failure
 * listeners onto one CancellableContinuation. Each callback resumes it once with a value or an
 * exception. Only onClearFailure and onResult check isActive first, and onCancelled does nothing.
 */
package app.credentials

import androidx.credentials.GetCredentialResponse
import com.google.android.gms.tasks.Task
import network.ApiResponse2
import network.RetrofitCall
import network.RetrofitCallback
import coroutines.CancellableContinuation
import ads.FailureListener
import androidx.credentials.exceptions.GetCredentialException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import tasks.isCancelled
import tasks.OnCompleteListener

class GetCredentialCallback(
    private val continuation: CancellableContinuation<Any?>
) : ErrorCallback, RetrofitCallback<Any?>, OnCompleteListener<Any?>, FailureListener {
    override fun onClearFailure(e: Any?) {
        e as GetCredentialException

        if (continuation.isActive) {
            continuation.resumeWithException(e)
        }
    }

    override fun onResponse(call: RetrofitCall<Any?>, response: ApiResponse2<Any?>) {


        // Unlike the clearing callback, this resumes with the whole response object whatever its
        // HTTP status, so the caller must inspect success itself.
        continuation.resume(response)
    }

    override fun onFailure(call: RetrofitCall<Any?>, t: Throwable) {

        continuation.resumeWithException(t)
    }

    override fun onComplete(task: Task<Any?>) {

        val exception = task.exception

        // A failed task wins over cancellation: the exception is checked first, and only an
        // exception-free task can be reported as cancelled.
        if (exception == null) {

            if (((task as Task<Any?>).isCancelled)) {

                continuation.cancel(null)
            } else {

                continuation.resume(task.result)
            }
        } else {

            continuation.resumeWithException(exception)
        }
    }

    override fun onError(e: Throwable) {

        continuation.resumeWithException(e)
    }

    override fun onResult(result: Any?) {

        // Throws ClassCastException if the result is not a GetCredentialResponse.
        result as GetCredentialResponse

        if (continuation.isActive) {

            continuation.resume(result)
        }
    }

    override fun onCancelled() {}

    override fun onSuccess(result: Any?) {

        continuation.resume(result)
    }
}
