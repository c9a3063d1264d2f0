/*
 * Applies each color value from a ValueAnimator to one target chosen by kind: kind 0 paints the
 * container of the activity's CallAgencyBinding, and any other kind paints the window's decor view
 * and the status bar.
 */
package app.ui.controls

import android.animation.ValueAnimator
import app.ui.binding.CallAgencyBinding
import it.mivenia.android.ad.detail.advertiser.presentation.CallAgencyActivity

class ColorAnimationListener(
    private val activity: CallAgencyActivity,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) { when (kind) {
        // The animated value must be an Int color, or the cast throws.
        0 -> { val color = animator.animatedValue as Int; (activity.binding as CallAgencyBinding).container.setBackgroundColor(color) }
        1 -> { val color = animator.animatedValue as Int; activity.window.decorView.setBackgroundColor(color); activity.window?.statusBarColor = color }
        else -> { val color = animator.animatedValue as Int; activity.window.decorView.setBackgroundColor(color); activity.window?.statusBarColor = color }
    } }
}
