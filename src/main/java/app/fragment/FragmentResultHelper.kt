package app.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Fragment result helpers. */
object FragmentResultHelper {
    /**
     * Calls [listener] with each result set under [requestKey] for [fragment], while the fragment
     * is at least started.
     */
    @JvmStatic
    fun setResultListener(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Unit) {
        fragment.parentFragmentManager.setFragmentResultListener(requestKey, fragment, listener)
    }
}
