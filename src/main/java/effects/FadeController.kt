package effects

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import app.ui.views.AnimatorUpdateListener
import app.ui.views.BehaviorAnimatorListener

/**
 * Fades [targetView] in from transparent, over and over: [fadeAnimator] drives the view's alpha
 * from 0 to 1, and each time it ends the state is reset and the fade starts again, until
 * [stop] is called.
 */
class FadeController(val targetView: View, durationMillis: Long = 1000L) {

    val fadeAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = durationMillis
        interpolator = LinearInterpolator()
        // Kind 5 writes the animated value to the view's alpha.
        addUpdateListener(AnimatorUpdateListener(this@FadeController, 5))
    }

    // Kind 7 resets the state and starts the fade again when it ends.
    private val restartListener = BehaviorAnimatorListener(this, 7)

    /** Puts the view back to the start of the fade. */
    fun resetState() {
        targetView.alpha = 0f
    }

    /** Starts fading the view in repeatedly. */
    fun start() {
        fadeAnimator.removeListener(restartListener)
        fadeAnimator.addListener(restartListener)
        resetState()
        fadeAnimator.start()
    }

    /** Stops the fade and shows the view fully. */
    fun stop() {
        fadeAnimator.removeListener(restartListener)
        fadeAnimator.cancel()
        targetView.alpha = 1f
    }
}
