package anim

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State

/**
 * A Compose [Transition] between states, as the composer-level crossfade reads it: its current
 * state, and its target state as a [State] that reads the transition's target when read.
 */
class AnimTransition(val transition: Transition<Any?>) {

    /** The state the transition is in, or animating from. */
    fun currentState(): Any? = transition.currentState

    /** The state the transition is animating to. */
    val targetState: State<Any?> = object : State<Any?> {
        override val value: Any?
            get() = transition.targetState
    }

    override fun equals(other: Any?): Boolean = other is AnimTransition && other.transition === transition

    override fun hashCode(): Int = System.identityHashCode(transition)
}
