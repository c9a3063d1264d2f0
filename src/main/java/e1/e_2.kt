package e1

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable

/** Layout of a popup's content. */
object e_2 {
    /**
     * Stacks the children at the top left corner, each measured with no minimum size; the layout
     * takes the size of the largest child, within the constraints.
     */
    @JvmField
    val c: MeasurePolicy = MeasurePolicy { measurables, constraints ->
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables: List<Placeable> = measurables.map { it.measure(childConstraints) }
        var width = constraints.minWidth
        var height = constraints.minHeight
        placeables.forEach { placeable ->
            width = maxOf(width, placeable.width)
            height = maxOf(height, placeable.height)
        }
        layout(width, height) {
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}
