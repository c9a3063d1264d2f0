package fragmentresult

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Sends fragment results through the parent fragment manager, where the listeners registered for
 * the request key receive them.
 */
object FragmentResultHelper {

    /**
     * Delivers [result] under [requestKey] from [fragment]; a listener registered later for the key
     * still gets the last result sent.
     */
    @JvmStatic
    fun setResult(result: Bundle, fragment: Fragment, requestKey: String) {
        fragment.parentFragmentManager.setFragmentResult(requestKey, result)
    }
}
