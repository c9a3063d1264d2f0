package animation

import android.animation.Animator

/**
 * Hears the run of one animator: when it starts (with the animator, so it can be kept or
 * cancelled later), when it ends and when it is cancelled. A cancelled animator also ends, so
 * [onEnded] follows [onCancelled].
 */
interface AnimatorHandler {

    fun onStarted(animator: Animator)

    fun onEnded()

    fun onCancelled()
}
