/*
 * When the animation it listens to starts, slides button horizontally to fab.getEndTranslationX()
 * with its own start delay, duration and LocalityInterpolator. The target is read at that moment,
 * not at construction. End, cancel and repeat do nothing.
 */
package app.ui.controls

import android.animation.Animator
import android.widget.Button
import app.animation.LocalityInterpolator
import it.mivenia.android.widget.ExtendedScrollFloatingActionButton

class FabSlideListener(val fab: ExtendedScrollFloatingActionButton,
                val button: Button,
                val duration: Long,
                val startDelay: Long): Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        button.animate()
            .setStartDelay(startDelay)
            .setDuration(duration)
            .setInterpolator(LocalityInterpolator(1))
            .translationX(fab.getEndTranslationX())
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
