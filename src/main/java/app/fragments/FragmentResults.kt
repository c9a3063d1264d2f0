package app.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Fragment result helpers. */
object FragmentResults {

    /**
     * Hands [result] to the listener registered for [requestKey] on [fragment]'s parent fragment
     * manager; without a listener the manager keeps it until one is registered.
     */
    @JvmStatic
    fun setResult(result: Bundle, fragment: Fragment, requestKey: String) {
        fragment.parentFragmentManager.setFragmentResult(requestKey, result)
    }
}
