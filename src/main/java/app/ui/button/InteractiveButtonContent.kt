/*
 * Builds a button's card surface: it applies the local button factor and a semantics block to the
 * modifier, picks the container color from the enabled flag, and makes the content color fully
 * opaque. Elevation is zero for FlatButtonStyle. Otherwise it tracks the interactionSource and
 * moves an Animatable toward a target chosen from the latest interaction. The results go to
 * AppUtils.ToggleableCard, together with a ContentLayoutLambda that lays out the content slot
 * inside the card.
 */
package app.ui.button

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

// Compose Lambda: Renders button background card and integrates interaction-state animations.
// Wraps ToggleableCard with background color, content color, border, elevation, and clickable state.
class InteractiveButtonContent(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val shape: Shape,
    private val colors: ButtonColors,
    private val border: BorderStroke?,
    private val style: ButtonStyle,
    private val elevation: ButtonSizes,
    private val interactionSource: InteractionSource,
    private val contentColor: MutableState<Color>,
    private val modifierRef: Ref.ObjectRef<Modifier>,
    private val contentPadding: PaddingValues,
    private val content: @Composable RowScope.() -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val factor = LocalButtonFactor.current
        val factoredModifier = ActivityIntents.withFactor(modifier, factor)
        val semanticsProperties = remember { LambdaDispatch(21) }
        val semanticsModifier = factoredModifier.semantics(mergeDescendants = false, properties = semanticsProperties)

        // Container color follows the enabled state
        val containerColorState = rememberUpdatedState(if (enabled) colors.enabledColor else colors.disabledColor)
        val containerColor = containerColorState.value

        // Content color is always drawn fully opaque
        val opaqueContentColor = contentColor.value.copy(alpha = 1.0f)

        // Compute elevation based on button style and interaction state
        val absoluteElevation = if (style == FlatButtonStyle) {
            // Flat style skips interaction tracking and the Animatable entirely, so no effects are
            // launched for it.
            0.dp
        } else {
            // The list is remembered so what the effect collects survives recomposition, and
            // reading it from a snapshot list makes this composable recompose when it changes.
            val interactions = remember { mutableStateListOf<Interaction>() }
            // Keyed on interactionSource, so collection restarts only when a different source is
            // passed in.
            LaunchedEffect(interactionSource) {
                InteractionEffect(interactionSource, interactions)
            }
            val currentInteraction = interactions.lastOrNull()
            // Only the latest interaction counts, and a disabled button ignores it; for example, a
            // disabled button that is pressed still targets disabledElevation. An empty list gives
            // null, which falls through to defaultElevation.
            val target: Dp = when {
                !enabled -> elevation.disabledElevation
                currentInteraction is PressInteraction.Press -> elevation.pressedElevation
                currentInteraction is FocusInteraction.Focus -> elevation.focusedElevation
                currentInteraction is DragInteraction.Start -> elevation.draggedElevation
                else -> elevation.defaultElevation
            }
            // Remembered with the first target as its start, so later target changes reach it only
            // through the effect below.
            val animatable = remember { Animatable(target, Dp.VectorConverter) }
            // Keyed on target, so the effect restarts each time the chosen elevation changes, such
            // as from default to pressed.
            LaunchedEffect(target) {
                ElevationEffect(animatable, target, enabled, elevation, currentInteraction)
            }
            // The card gets the animatable's current value, not the target, so it can lag behind
            // the target while an effect is running.
            animatable.value
        }

        // modifierRef.element is read when the row composes, and that modifier then gets
        // contentPadding.
        val contentLayoutLambda = ContentLayoutLambda(
            modifierRef,
            contentPadding,
            content
        )
        AppUtils.ToggleableCard(
            onClick,
            semanticsModifier,
            enabled,
            shape,
            containerColor,
            opaqueContentColor,
            border,
            absoluteElevation,
            interactionSource,
            contentLayoutLambda
        )
    }
}
