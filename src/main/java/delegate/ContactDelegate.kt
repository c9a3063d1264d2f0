package delegate

import androidx.fragment.app.Fragment

/**
 * Leaves a detail screen on back: the hosting activity closes, running its return transition, and
 * the opener gets the result the screen has set.
 */
class ContactDelegate(private val fragment: Fragment) {

    fun dismiss() {
        fragment.activity?.supportFinishAfterTransition()
    }
}
