package D0

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

/*
 * Compose's layout classes under the names the app's composer-level code uses.
 */

typealias LayoutCoordinates = androidx.compose.ui.layout.LayoutCoordinates

typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy

typealias ModifierInfo = androidx.compose.ui.layout.ModifierInfo

object LayoutCoordinatesUtils {
    /** The coordinates of the root of the layout tree coordinates belong to. */
    @JvmStatic
    fun findRootCoordinates(coordinates: LayoutCoordinates): LayoutCoordinates = coordinates.findRootCoordinates()
}
