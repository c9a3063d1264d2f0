@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")

package selection

import androidx.compose.foundation.text.selection.containsInclusive
import androidx.compose.foundation.text.selection.visibleBounds as layoutVisibleBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/** The bounds tests of selection handles. */
object ConfirmEvent {
    /** Whether [offset] lies in [rect], its edges included. */
    @JvmStatic
    fun containsInclusive(rect: Rect, offset: Offset): Boolean = rect.containsInclusive(offset)

    /** The part of [coordinates] visible on screen, in its own coordinates. */
    @JvmStatic
    fun visibleBounds(coordinates: LayoutCoordinates): Rect =
        coordinates.layoutVisibleBounds()
}
