package results

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Fragment result helpers for the ads list screens. */
object FragmentResultHelper {
    /**
     * Calls [listener] with the request key and result bundle of each result set under
     * [requestKey] for [fragment] by its parent fragment manager, while the fragment is at least
     * started. Registering the same key again replaces the earlier listener.
     */
    @JvmStatic
    fun setResultListener(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Any?) {
        fragment.parentFragmentManager.setFragmentResultListener(requestKey, fragment) { key, result ->
            listener(key, result)
        }
    }
}
