// Stand-in for the callback binder that Play services' Block Store restore-credential service
// answers through, which no served library exposes under this name. The service never answers
// here; an answer delivered through [onResult] or [onFailure] completes the request's task.
package v6

import android.os.Binder
import n7.k_2

/**
 * The callback of one restore-credential call ([kind] 0 reads the credential, 1 clears it); its
 * answer completes [source].
 */
class d_2(
    private val kind: Int,
    private val source: k_2,
) : Binder() {

    /** The service's answer: [result] completes the call. */
    fun onResult(result: Any?) {
        source.trySetResult(result)
    }

    /** The service's failure. */
    fun onFailure(exception: Exception) {
        source.trySetException(exception)
    }
}
