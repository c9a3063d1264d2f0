/*
 * Composes the body of a clickable surface when invoked with a composer and changed flags. It
 * first returns early when the composition may skip. Otherwise it resolves the background from the
 * packed colour, the theme's elevation overlay and absoluteElevation. Then it composes a Box whose
 * modifier chain adds the minimum touch size, the border modifier, click handling and
 * traversal-group semantics, and it composes the content inside.
 */
package R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import app.util3.AppUtils

/**
 * The body of a clickable surface: as [p1_2], plus a click on the whole surface that calls
 * [onClick] while [enabled], with the theme's press indication.
 */
class q1(
    private val modifier: Modifier,
    private val shape: Shape,
    private val color: Long,
    private val absoluteElevation: Float,
    private val border: BorderStroke?,
    private val elevation: Float,
    private val interactionSource: MutableInteractionSource?,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val content: c0.b_2,
) : (Composer, Int) -> Unit {
    /**
     * Unlike p1_2, shape is never null here, and no empty pointerInput is added, since clickable
     * itself handles the touches.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The two low bits equal to 2 mean no argument changed; only then, and only if the
        // composer permits skipping, is the group skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // S_2.current returns null when the theme sets no elevation overlay, and that null is
        // passed on to resolve as is.
        val background = AppUtils.resolve(color, S_2.current(composer), absoluteElevation, composer)
        // Clickable is applied after the sized and bordered modifier, so clicks cover that whole
        // area. While enabled is false, onClick is never called.
        val body: @Composable () -> Unit = {
            Box(
                AppUtils.applyBorderModifier(modifier.minimumInteractiveComponentSize(), shape, background, border, elevation)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = LocalIndication.current,
                        enabled = enabled,
                        onClick = onClick,
                    )
                    .semantics(mergeDescendants = false) { isTraversalGroup = true },
                propagateMinConstraints = true,
            ) {
                // Content gets changed flags of 0, so no skip information flows to it from this
                // surface.
                content.invoke(currentComposer, 0)
            }
        }
        // The body runs with changed 1, setting only bit 0.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
