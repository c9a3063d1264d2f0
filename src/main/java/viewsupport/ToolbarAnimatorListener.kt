package viewsupport

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import it.mivenia.android.ad.detail.advertiser.presentation.CallAgencyActivity

/**
 * Puts [icon] (none when null) on the toolbar of the call agency sheet when its colour animation starts, so the
 * close button matches the colours the toolbar moves to. [kind] tells the animation it belongs to.
 */
class ToolbarAnimatorListener(
    private val kind: Int,
    private val activity: CallAgencyActivity,
    private val icon: Drawable?,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        activity.binding.toolbar.navigationIcon = icon
    }
}
