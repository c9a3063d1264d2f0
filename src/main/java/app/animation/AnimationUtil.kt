// The frame setters of AnimationScope are internal to Compose's animation library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.animation

import androidx.compose.animation.core.updateState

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
        scope: FiltersListState,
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
}
