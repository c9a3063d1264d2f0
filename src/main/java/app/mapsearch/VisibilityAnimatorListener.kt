/*
 * Ties a TextView's visibility to an animator's start and end callbacks, choosing which one by the
 * mode given at construction; repeat and cancel leave the view alone.
 */
package app.mapsearch

import android.animation.Animator
import android.view.View
import android.widget.TextView

/*
 * Mode 0 hides the view when the animation ends; any other mode shows it when the animation starts.
 */
internal class VisibilityAnimatorListener(
    private val targetView: TextView,
    private val mode: Int
) : Animator.AnimatorListener {
    @Suppress("UNUSED_PARAMETER")
    private fun onAnimationUpdate(animator: Animator) {}

    @Suppress("UNUSED_PARAMETER")
    private fun onAnimationSetup(animator: Animator) {}

    @Suppress("UNUSED_PARAMETER")
    private fun onAnimationPause(animator: Animator) {}

    @Suppress("UNUSED_PARAMETER")
    private fun onAnimationResume(animator: Animator) {}

    @Suppress("UNUSED_PARAMETER")
    private fun onAnimationPaused(animator: Animator) {}

    @Suppress("UNUSED_PARAMETER")
    private fun onAnimationResumed(animator: Animator) {}

    /**
     * Any nonzero mode, such as 1 or -1, makes the view visible before the animation runs, so the
     * animation can be seen.
     */
    override fun onAnimationStart(animator: Animator) {
        when (mode) {
            0 -> {}
            else -> {
                targetView.visibility = View.VISIBLE
            }
        }
    }

    override fun onAnimationRepeat(animator: Animator) {}

    /**
     * Mode 0 removes the view from layout only after the animation has finished, so the animation
     * still plays.
     */
    override fun onAnimationEnd(animator: Animator) {
        when (mode) {
            0 -> {
                targetView.visibility = View.GONE
            }
            else -> {}
        }
    }

    override fun onAnimationCancel(animator: Animator) {}
}
