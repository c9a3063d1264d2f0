package R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import app.util3.AppUtils

/**
 * The body of a surface: a box in [shape] with the background [color] (tinted for the
 * [absoluteElevation] by the theme's elevation overlay), the [border] and a shadow [elevation] deep,
 * that keeps touches from reaching what lies under it and shows [content].
 */
class p1_2(
    private val modifier: Modifier,
    private val shape: Shape?,
    private val color: Long,
    private val absoluteElevation: Float,
    private val border: BorderStroke?,
    private val elevation: Float,
    private val content: c0.b_2,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val usedShape = shape ?: androidx.compose.ui.graphics.RectangleShape
        val background = AppUtils.resolve(color, S_2.current(composer), absoluteElevation, composer)
        val body: @Composable () -> Unit = {
            Box(
                AppUtils.applyBorderModifier(modifier, usedShape, background, border, elevation)
                    .semantics(mergeDescendants = false) { isTraversalGroup = true }
                    .pointerInput(Unit) {},
                propagateMinConstraints = true,
            ) {
                content.invoke(currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
