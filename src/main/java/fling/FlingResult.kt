package fling

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/**
 * How a fling animation ended: the offset still to go ([remainingOffset], 0 when the target was
 * reached) and the animation state it stopped in.
 */
class FlingResult(
    @JvmField val remainingOffset: Float,
    @JvmField val currentAnimationState: AnimationState<Float, AnimationVector1D>
)
