package viewsupport

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import it.mivenia.android.ad.detail.advertiser.presentation.CallAgencyActivity

/**
 * Finishes the call agency screen once its exit animation has faded the backdrop out. [kind]
 * tells the animation it belongs to.
 */
class ExitAnimatorListener(
    private val activity: CallAgencyActivity,
    private val kind: Int,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        activity.finish()
    }
}
