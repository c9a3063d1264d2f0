/*
 * When the animation it listens to starts, slides button back to translationX 0 with its own start
 * delay, duration and LocalityInterpolator. End, cancel and repeat do nothing, so the slide runs
 * alongside that animation.
 */
package app.ui.controls

import android.animation.Animator
import android.widget.Button
import app.animation.LocalityInterpolator

class ButtonSlideListener(
        val button: Button,
        val duration: Long,
        val startDelay: Long): Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        button.animate()
            .setStartDelay(startDelay)
            .setDuration(duration)
            .setInterpolator(LocalityInterpolator(1))
            .translationX(0f)
    }

    override fun onAnimationEnd(animator: Animator) {
        // Do nothing
    }

    override fun onAnimationCancel(animator: Animator) {
        // Do nothing
    }

    override fun onAnimationRepeat(animator: Animator) {
        // Do nothing
    }
}
