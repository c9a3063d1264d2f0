/*
 * Moves the collector to the target using the animation spec held in source, then passes the
 * collector's current value to the optional callback in callbackState. Returns early when the
 * target already matches.
 */
package app.animation

import androidx.compose.animation.core.AnimationSpec
import state.MutableStateHolder

class StateSyncCoroutine(
    val target: Any?,
    val owner: Collector,
    val source: MutableStateHolder<*>,
    val callbackState: MutableStateHolder<*>,
) {
    suspend fun invokeSuspend() {
        if (target == owner.targetState.value) return
        val stateReader = ParamsMapper.shared
        val state = source.value as AnimationSpec<Float>
        Collector.moveTo(owner, target, state)
        val reader2 = ParamsMapper.shared
        val callback = callbackState.value as ((Any?) -> Unit)?
        callback?.invoke(owner.currentValue())
    }
}
