package fling

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import kotlin.math.abs
import scroll.ScrollingScope

/** Decay animations of a scroll. */
object DecayAnimations {

    /**
     * Scrolls [scope] by a decay from [animationState] until it has moved [targetOffset] or
     * stops; the move is cut at the target, and stops early when the scrollable stops consuming.
     * Each frame's consumed distance goes to [onAnimationStep].
     */
    @JvmStatic
    suspend fun animateDecay(
        scope: ScrollingScope,
        targetOffset: Float,
        animationState: AnimationState<Float, AnimationVector1D>,
        decayAnimationSpec: DecayAnimationSpec<Float>,
        onAnimationStep: StepCallback
    ): FlingResult {
        var previousValue = 0f

        fun AnimationScope<Float, AnimationVector1D>.consumeDelta(delta: Float) {
            val consumed = with(scope) { scrollBy(delta) }
            onAnimationStep(consumed)
            // The scrollable reached its end: the rest of the decay would not move anything.
            if (abs(delta - consumed) > 0.5f) {
                cancelAnimation()
            }
        }

        animationState.animateDecay(decayAnimationSpec, animationState.velocity != 0f) {
            if (abs(value) >= abs(targetOffset)) {
                val finalValue = targetOffset
                consumeDelta(finalValue - previousValue)
                cancelAnimation()
                previousValue = finalValue
            } else {
                consumeDelta(value - previousValue)
                previousValue = value
            }
        }
        return FlingResult(targetOffset - previousValue, animationState)
    }
}
