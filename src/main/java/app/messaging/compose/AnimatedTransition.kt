package app.messaging.compose

import android.animation.Animator

/**
 * A transition made of animators: [runningAnimators] holds the ones started and not yet ended
 * (their listeners add and remove them), and [end] ends every one still running.
 */
open class AnimatedTransition {

    val runningAnimators: ArrayList<Animator> = ArrayList()

    /** Ends every animator still running; ending one removes it from [runningAnimators]. */
    open fun end() {
        for (animator in ArrayList(runningAnimators).asReversed()) {
            animator.end()
        }
        runningAnimators.clear()
    }
}
