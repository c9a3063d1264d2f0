package app.animation

import androidx.compose.animation.core.FloatSpringSpec

/**
 * Spring animation of a float with the given damping ratio and stiffness; it ends once it is
 * within visibilityThreshold of the target.
 */
class FloatSpring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float) : FeatureSource {
    private val spring = FloatSpringSpec(dampingRatio, stiffness, visibilityThreshold)

    override fun getValue(playTime: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float =
        spring.getValueFromNanos(playTime, initialValue, targetValue, initialVelocity)

    override fun getVelocity(playTime: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float =
        spring.getVelocityFromNanos(playTime, initialValue, targetValue, initialVelocity)

    override fun getEndVelocity(initialValue: Float, targetValue: Float, initialVelocity: Float): Float =
        spring.getEndVelocity(initialValue, targetValue, initialVelocity)

    override fun getDuration(initialValue: Float, targetValue: Float, initialVelocity: Float): Long =
        spring.getDurationNanos(initialValue, targetValue, initialVelocity)
}
