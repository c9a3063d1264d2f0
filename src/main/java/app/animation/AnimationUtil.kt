// The frame setters of AnimationScope are internal to Compose's animation library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.updateState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch

/**
 * Frame step of a suspending animation, as Compose's animate loop runs it for each frame.
 */
object AnimationUtil {

    /**
     * Moves [scope] to [frameTimeNanos]: the play time is the time since the start divided by
     * [durationScale] (a scale of 0 jumps to the end), the value and velocity are read from
     * [animation] at that play time, the animation stops on its last frame, and the result is
     * copied into [state] before [onUpdate] runs.
     */
    @JvmStatic
    fun doFrame(
        scope: androidx.compose.animation.core.AnimationScope<Any?, AnimationVector>,
        frameTimeNanos: Long,
        durationScale: Float,
        animation: FrameAnimation,
        state: AnimatableValue,
        onUpdate: ((Any?) -> Unit)?,
    ) {
        val playTimeNanos = if (durationScale == 0f) {
            animation.durationNanos
        } else {
            ((frameTimeNanos - scope.startTimeNanos) / durationScale).toLong()
        }
        scope.lastFrameTimeNanos = frameTimeNanos
        scope.value = animation.getValueFromNanos(playTimeNanos)
        scope.velocityVector = animation.getVelocityVectorFromNanos(playTimeNanos)
        if (animation.isFinishedFromNanos(playTimeNanos)) {
            scope.finishedTimeNanos = scope.lastFrameTimeNanos
            scope.isRunning = false
        }
        scope.updateState(state)
        onUpdate?.invoke(scope)
    }

    /**
     * Animates [value] to [target] with [spec]. With [awaitEnd] the caller is suspended until the
     * animation ends (or is cancelled by a newer one); without it the animation is started as a
     * child of the caller's coroutine and this returns at once.
     */
    @JvmStatic
    suspend fun animateTo(
        value: Animatable<Float, AnimationVector1D>,
        target: Float,
        spec: androidx.compose.animation.core.AnimationSpec<Float>,
        awaitEnd: Boolean,
    ) {
        if (awaitEnd) {
            value.animateTo(target, spec)
        } else {
            CoroutineScope(currentCoroutineContext()).launch { value.animateTo(target, spec) }
        }
    }
}
