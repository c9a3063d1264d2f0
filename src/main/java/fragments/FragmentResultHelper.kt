package fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Fragment result helpers for the search edit screens. */
object FragmentResultHelper {
    /**
     * Sets [result] under [requestKey] on [fragment]'s parent fragment manager, where the
     * listener registered for that key receives it once it is at least started.
     */
    @JvmStatic
    fun setResult(result: Bundle, fragment: Fragment, requestKey: String) {
        fragment.parentFragmentManager.setFragmentResult(requestKey, result)
    }
}
