package app.dispatch4

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * A draw callback of the checkbox, selected by [kind]: 0 fills the box with the colour [color]
 * holds (animated between unchecked and checked), inside the box's rounded corners.
 */
internal class Collector(
    private val color: State<Color>,
    private val kind: Int,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        when (kind) {
            0 -> scope.drawRoundRect(color = color.value, cornerRadius = CornerRadius(with(scope) { BoxCornerRadius.dp.toPx() }))
            else -> throw IllegalArgumentException("Unknown checkbox drawing $kind")
        }
    }

    private companion object {
        /** The corner radius of the box, in dp, the same as its small border shape's. */
        const val BoxCornerRadius = 2f
    }
}
