package layouts

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * The measure policy of a box without alignment: the children are measured with the box's
 * maximum size, stacked at the top start, and the box takes the size of the largest one within
 * its constraints.
 */
class EmptyBoxPolicy private constructor() : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.measure(childConstraints) }
        val width = maxOf(constraints.minWidth, placeables.maxOfOrNull { it.width } ?: 0)
        val height = maxOf(constraints.minHeight, placeables.maxOfOrNull { it.height } ?: 0)
        return layout(width, height) {
            placeables.forEach { it.place(0, 0) }
        }
    }

    companion object {
        @JvmField
        val INSTANCE: EmptyBoxPolicy = EmptyBoxPolicy()
    }
}
