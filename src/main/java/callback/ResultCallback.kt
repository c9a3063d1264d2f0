package callback

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.DialogFragment

/**
 * Receives the result of a screen a dialog opened; [kind] tells which dialog [target] is. Kind 17
 * is the app rater dialog, which goes away once the feedback screen it opened returns, whether or
 * not the feedback was sent.
 */
class ResultCallback(
    private val target: Any,
    private val kind: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            17 -> (target as DialogFragment).dismissAllowingStateLoss()
            else -> Unit
        }
    }
}
