package z

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Decay animations for code that passes the composer itself. */
object DecayAnimations {

    /**
     * The platform's spline-based fling decay for the current density, remembered across
     * compositions.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberSplineDecay(composer: Composer): DecayAnimationSpec<Float> {
        val body: @Composable () -> DecayAnimationSpec<Float> = { rememberSplineBasedDecay<Float>() }
        return (body as (Composer, Int) -> DecayAnimationSpec<Float>).invoke(composer, 1)
    }
}
