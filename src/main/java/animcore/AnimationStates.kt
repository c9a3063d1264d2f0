package animcore

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/** Builds float animation states. */
object AnimationStates {

    /**
     * A state at [initialValue] moving at [initialVelocity], not running yet. [defaultsMask] tells
     * which of the later arguments took their defaults; all of them do here.
     */
    @JvmStatic
    fun create(initialValue: Float, initialVelocity: Float, defaultsMask: Int): AnimationState<Float, AnimationVector1D> =
        AnimationState(initialValue, initialVelocity)
}
