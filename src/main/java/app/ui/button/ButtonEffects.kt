package app.ui.button

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Dp

/**
 * Keeps [interactions] in step with [interactionSource]: a press, focus, drag or hover is added
 * when it starts and removed when it ends, so the last entry is the one in force.
 */
suspend fun InteractionEffect(interactionSource: InteractionSource, interactions: SnapshotStateList<Interaction>) {
    interactionSource.interactions.collect { interaction ->
        when (interaction) {
            is HoverInteraction.Enter -> interactions.add(interaction)
            is HoverInteraction.Exit -> interactions.remove(interaction.enter)
            is FocusInteraction.Focus -> interactions.add(interaction)
            is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
            is PressInteraction.Press -> interactions.add(interaction)
            is PressInteraction.Release -> interactions.remove(interaction.press)
            is PressInteraction.Cancel -> interactions.remove(interaction.press)
            is DragInteraction.Start -> interactions.add(interaction)
            is DragInteraction.Stop -> interactions.remove(interaction.start)
            is DragInteraction.Cancel -> interactions.remove(interaction.start)
        }
    }
}

/**
 * Moves [animatable] to the [target] elevation: at once while the button is disabled, otherwise
 * with a short animation, quicker when a press starts ([currentInteraction]) than when the
 * button settles back. [elevation] is the button's elevation in each state.
 */
suspend fun ElevationEffect(
    animatable: Animatable<Dp, AnimationVector1D>,
    target: Dp,
    enabled: Boolean,
    elevation: ButtonSizes,
    currentInteraction: Interaction?,
) {
    if (!enabled) {
        animatable.snapTo(target)
        return
    }
    val pressing = currentInteraction is PressInteraction.Press && target == elevation.pressedElevation
    animatable.animateTo(target, tween(durationMillis = if (pressing) 15 else 150))
}
