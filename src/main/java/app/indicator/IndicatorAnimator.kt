package app.indicator

import android.animation.ValueAnimator

/**
 * The animation of a progress indicator: [animator] drives it and [activeFlags] holds the parts
 * being animated (one bit each; 0 when none is), so a redraw is only needed while both are set.
 */
class IndicatorAnimator(val animator: ValueAnimator) {

    var activeFlags: Int = 0

    /**
     * True while the animation runs; with [includeStartDelay] also while it waits out its start
     * delay.
     */
    fun isRunning(includeStartDelay: Boolean): Boolean =
        if (includeStartDelay) animator.isStarted else animator.isRunning
}
