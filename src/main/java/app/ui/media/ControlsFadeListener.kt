/*
 * Animator listener that ties a controls fade to the holder's controls root and defaultCallback,
 * using fraction to tell a fade-in from a fade-out.
 */
package app.ui.media

import android.animation.Animator
import android.view.View

/**
 * An [Animator.AnimatorListener] to update the views and listeners
 * according to view visibility
 */
class ControlsFadeListener(
    private val fraction: Float,
    private val controller: VideoPlayerHolder
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator): Unit = with(controller) {
        // Only exactly 1f counts as showing: the root becomes visible before the fade runs so it
        // can be seen, while any other fraction reports hidden at the start.
        if (fraction == 1f) {
            defaultCallback?.updateControlsVisibility(visible = true)
            controls.controlsRoot.visibility = View.VISIBLE
        } else {
            defaultCallback?.updateControlsVisibility(visible = false)
        }
    }

    override fun onAnimationRepeat(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator): Unit = with(controller) {
        // The root leaves the layout only when a fade to exactly 0f ends, so it stays visible
        // while fading; other fractions report shown.
        if (fraction == 0f) {
            defaultCallback?.onControlsHidden()
            controls.controlsRoot.visibility = View.GONE
        } else {
            defaultCallback?.onControlsShown()
        }
    }

    /**
     * Nothing is needed here, because a cancelled Animator still calls onAnimationEnd, which
     * applies the final state.
     */
    override fun onAnimationCancel(animator: Animator) {

    }

}
