package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * The rectangle shape, with square corners.
 */
object RectangleShapes {
    @JvmField
    val rectangle: Shape = RectangleShape
}
