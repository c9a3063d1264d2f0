package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * A value that moves between states with an animation, such as a toggle sliding from off to on:
 * [targetState] is where it is going, [currentValue] where it last settled, and [progress] how far
 * the running move has gone (0 at the start, 1 when settled).
 */
class Collector(initialValue: Any?) {

    val targetState: MutableState<Any?> = mutableStateOf(initialValue)

    private val settledState: MutableState<Any?> = mutableStateOf(initialValue)

    val progress = Animatable(1f)

    /** The value the last move settled on. */
    fun currentValue(): Any? = settledState.value

    companion object {
        /**
         * Moves [owner] to [target] with [style]: the target is set at once, the progress runs
         * from 0 to 1, and the value settles on the target when it ends (a cancelled move leaves
         * the previous value).
         */
        suspend fun moveTo(owner: Collector, target: Any?, style: AnimationSpec<Float>) {
            owner.targetState.value = target
            owner.progress.snapTo(0f)
            owner.progress.animateTo(1f, style)
            owner.settledState.value = target
        }
    }
}
