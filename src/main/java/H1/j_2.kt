package H1

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.ClearCredentialException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Callback of a request to clear the credential state: resumes [continuation] once the state is
 * cleared, or with the failure. Anything after the first result is dropped.
 */
class j_2(private val continuation: CancellableContinuation<Any?>) :
    CredentialManagerCallback<Void?, ClearCredentialException> {

    private val resumed = AtomicBoolean(false)

    override fun onResult(result: Void?) {
        if (resumed.compareAndSet(false, true)) continuation.resume(Unit)
    }

    override fun onError(e: ClearCredentialException) {
        if (resumed.compareAndSet(false, true)) continuation.resumeWithException(e)
    }

    /** Fails the request with [e], as when no credential provider can take it. */
    fun c(e: ClearCredentialException) = onError(e)
}
