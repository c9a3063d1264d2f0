package anim

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Builds the transitions of composer-level animations. */
object TransitionFactory {

    /**
     * The transition remembered at this position, moved to [targetState]; [label] names it in the
     * animation tools. Bit 1 of [defaults] leaves the label out.
     */
    @JvmStatic
    fun update(targetState: Any?, label: String?, composer: Composer, changed: Int, defaults: Int): AnimTransition {
        val usedLabel = if (defaults and 2 != 0) null else label
        val body: @Composable () -> Transition<Any?> = { updateTransition(targetState, usedLabel) }
        @Suppress("UNCHECKED_CAST")
        return AnimTransition((body as (Composer, Int) -> Transition<Any?>).invoke(composer, 1))
    }
}
