package D0

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

/** Bounds of laid out elements. */
object d0_2 {
    /** The bounds of [coordinates] in the window, clipped by its parents. */
    @JvmStatic
    fun e(coordinates: LayoutCoordinates): Rect = coordinates.boundsInWindow()
}
