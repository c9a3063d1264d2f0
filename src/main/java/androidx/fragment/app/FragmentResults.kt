package androidx.fragment.app

import android.os.Bundle

/**
 * Passes [result] to the listener registered for [requestKey] on this manager: the bundle comes
 * first and the key second, as the callers write it.
 */
fun FragmentManager.g0(result: Bundle, requestKey: String) {
    setFragmentResult(requestKey, result)
}
