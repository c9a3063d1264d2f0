package m0

import androidx.compose.ui.geometry.Offset

/*
 * Compose geometry under the names the composer-level code of Im.ActivityIntents uses.
 */

/** A rectangle in float coordinates. */
typealias GeometryRect = androidx.compose.ui.geometry.Rect

/** The coordinates of offsets. */
object Offsets {
    @JvmStatic
    fun x(offset: Offset): Float = offset.x

    @JvmStatic
    fun y(offset: Offset): Float = offset.y
}
