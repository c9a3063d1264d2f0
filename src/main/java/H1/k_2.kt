package H1

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes [continuation] with the first result it is handed. As the receiver of a stream, the
 * first value resumes it, and a stream that completes without a value or fails resumes it with
 * the error; as a credential callback, the response or the failure of the request does. Anything
 * after the first result is dropped.
 */
class k_2<T>(private val continuation: CancellableContinuation<T>) :
    Pm.v_2<T>,
    CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {

    private val resumed = AtomicBoolean(false)

    override fun t(value: T) {
        if (resumed.compareAndSet(false, true)) continuation.resume(value)
    }

    override fun r() {
        if (resumed.compareAndSet(false, true)) {
            continuation.resumeWithException(NoSuchElementException("The stream completed without a value"))
        }
    }

    override fun onError(error: Throwable) {
        if (resumed.compareAndSet(false, true)) continuation.resumeWithException(error)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResult(result: GetCredentialResponse) = t(result as T)

    override fun onError(e: GetCredentialException) = onError(e as Throwable)

    /** Fails the request with [e], as when no credential provider can take it. */
    fun c(e: GetCredentialException) = onError(e as Throwable)
}
