package app.animation

import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

/**
 * The float animation specs the screens run, chosen by type: 0 is a tween, 1 a spring without
 * bounce, any other type jumps to the target at once. [speed] scales how fast the animation is:
 * 1 is the default pace, 0.5 half as fast (a tween twice as long, a spring half as stiff).
 */
object AnimationSpecFactory {

    fun createSpec(animationType: Int, speed: Float): androidx.compose.animation.core.AnimationSpec<Float> {
        // A speed of zero or less would give an endless tween or a spring without stiffness.
        val pace = if (speed > 0f) speed else 1f
        return when (animationType) {
            0 -> tween(durationMillis = (AnimationConstants.DefaultDurationMillis / pace).toInt())
            1 -> spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMedium * pace)
            else -> snap()
        }
    }
}
