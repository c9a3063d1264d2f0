/*
 * Reacts to animator start and end for three kinds of targets. Kind 1 keeps an
 * AnimatedTransition's runningAnimators in step with its animators: start adds the animator, and
 * end removes it both from there and from the AnimatorMap. Kind 0 finishes an insets animation,
 * and the other kind swaps a toolbar navigation icon.
 */
package app.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.view.View
import app.messaging.compose.AnimatedTransition
import app.ui.binding.CallAgencyBinding
import collection.AnimatorMap
import it.mivenia.android.ad.detail.advertiser.presentation.CallAgencyActivity

class ViewAnimatorListener(private val kind: Int, private val target: Any, private val secondary: Any?) : AnimatorListenerAdapter() {
    /**
     * The map becomes target and the transition becomes secondary, which is the reverse of the
     * parameter order.
     */
    constructor(transition: AnimatedTransition, map: AnimatorMap) : this(1, map, transition)

    override fun onAnimationEnd(animator: Animator) {
        when (kind) {
            0 -> {
                (target as InsetsAnimation).impl.setFraction(1f)

                PickerAlignment.dispatchEnd(secondary as View)
            }
            1 -> {
                (target as AnimatorMap).remove(animator)
                (secondary as AnimatedTransition).runningAnimators.remove(animator)
            }
            else -> {
                // The icon changes only once the animation ends, so it is not swapped while the
                // animation is still running.
                super.onAnimationEnd(animator)

                ((target as CallAgencyActivity).binding as CallAgencyBinding).toolbar.setNavigationIcon(secondary as Drawable)
            }
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (kind) {
            1 -> (secondary as AnimatedTransition).runningAnimators.add(animator)
            else -> super.onAnimationStart(animator)
        }
    }
}
