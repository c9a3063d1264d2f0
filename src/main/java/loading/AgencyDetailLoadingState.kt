package loading

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import app.ui.views.AnimatorUpdateListener

/**
 * The animation of a loading indicator: [animator] runs it, [interpolator] shapes its pace, and
 * [state] holds the fraction the indicator draws, updated on each frame.
 */
class AgencyDetailLoadingState(
    val interpolator: TimeInterpolator = LinearInterpolator(),
    durationMillis: Long = 1000L,
) {
    /** What the indicator draws: how far the animation has gone, from 0 to 1. */
    class State {
        var fraction: Float = 0f
    }

    val state = State()

    val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = durationMillis
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener(AnimatorUpdateListener(this@AgencyDetailLoadingState, 3))
    }
}
