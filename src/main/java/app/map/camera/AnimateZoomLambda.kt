/*
 * Animates animationState from its current value to targetZoom with the default spring, writing
 * every frame back into the state.
 */
package app.map.camera

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableFloatState

class AnimateZoomLambda(
    private val targetZoom: Float,
    private val animationState: MutableFloatState,
) {
    suspend operator fun invoke() {
        val anim = animationState.floatValue
        animate(anim, targetZoom) { value, _ -> animationState.floatValue = value }
    }
}
