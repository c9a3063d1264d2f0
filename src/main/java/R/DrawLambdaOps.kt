package R

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

/**
 * Fills [scope] with the packed [color] at [alpha]. [defaults] has bit 1 set when [topLeft] is
 * not given, the rectangle then starting at the origin; it always covers the rest of the scope.
 */
internal fun DrawScope.Companion.drawRect(alpha: Float, defaults: Int, color: Long, topLeft: Long, scope: DrawScope) {
    val origin = if (defaults and 2 != 0) {
        Offset.Zero
    } else {
        Offset(Float.fromBits((topLeft shr 32).toInt()), Float.fromBits(topLeft.toInt()))
    }
    scope.drawRect(
        color = Color(color.toULong()),
        topLeft = origin,
        size = androidx.compose.ui.geometry.Size(scope.size.width - origin.x, scope.size.height - origin.y),
        alpha = alpha,
    )
}

/**
 * Placement of a placeable at a packed position (x in the upper 32 bits, y in the lower).
 */
internal object Placements {

    fun place(scope: Placeable.PlacementScope, placeable: Placeable, position: Long) {
        with(scope) {
            placeable.place(IntOffset((position shr 32).toInt(), position.toInt()))
        }
    }
}
