package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * Shapes the composables draw with.
 */
object Shapes {
    /** The rectangle shape, with square corners; same as [RectangleShapes.rectangle]. */
    @JvmField
    val Rectangle: Shape = RectangleShape

    /** Same as [Rectangle]. */
    @JvmField
    val rectangle: Shape = RectangleShape
}
