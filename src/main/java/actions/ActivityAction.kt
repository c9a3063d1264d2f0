package actions

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/**
 * A back press handler of an activity, selected by [kind]; handed to the activity's back
 * dispatcher with the callback that received the press.
 */
class ActivityAction(
    private val activity: Activity,
    private val kind: Int,
) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        when (kind) {
            // The visit booking screen: back leaves it through its sliding window transition.
            29 -> activity.finishAfterTransition()
            else -> throw IllegalArgumentException("Unknown back press action $kind")
        }
    }
}
