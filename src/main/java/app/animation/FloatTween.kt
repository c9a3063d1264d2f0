/*
 * Adapts Compose's FloatTweenSpec to the app's FeatureSource interface so that a float tween can
 * be read by play times in nanoseconds. The app's own easing is wrapped as a Compose Easing, and
 * each of the four calls is passed straight to the spec.
 */
package app.animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FloatTweenSpec

/**
 * Tween of a float: after [delay] milliseconds it moves from the initial to the target value in
 * [duration] milliseconds, following [easing].
 */
class FloatTween(duration: Int, delay: Int, easing: AnimationSpec) : FeatureSource {
    /**
     * Compose calls mapFraction once per frame with the elapsed fraction, from 0 to 1.
     */
    private val tween = FloatTweenSpec(duration, delay, Easing { easing.mapFraction(it) })

    override fun getValue(playTime: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float =
        tween.getValueFromNanos(playTime, initialValue, targetValue, initialVelocity)

    override fun getVelocity(playTime: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float =
        tween.getVelocityFromNanos(playTime, initialValue, targetValue, initialVelocity)

    override fun getEndVelocity(initialValue: Float, targetValue: Float, initialVelocity: Float): Float =
        tween.getEndVelocity(initialValue, targetValue, initialVelocity)

    /**
     * Counts the delay too: duration 300 and delay 100 give 400,000,000 nanoseconds.
     */
    override fun getDuration(initialValue: Float, targetValue: Float, initialVelocity: Float): Long =
        tween.getDurationNanos(initialValue, targetValue, initialVelocity)
}
