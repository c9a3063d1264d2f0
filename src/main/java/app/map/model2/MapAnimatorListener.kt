package app.map.model2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

/**
 * Ends a map value animation: once it finishes or is cancelled, the animator drops its update
 * listeners, so it no longer holds the [MapListener] that received the values.
 */
class MapAnimatorListener : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        (animation as? ValueAnimator)?.removeAllUpdateListeners()
        animation.removeListener(this)
    }
}
