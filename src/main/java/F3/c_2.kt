package F3

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * Compose's path builder of vector images, under the name and short command names the
 * composer-level code of the messaging icons uses; [a] is the path built so far.
 * [initialCapacity] is the number of commands the caller expects (a sizing hint only).
 */
@Suppress("UNUSED_PARAMETER")
class c_2(initialCapacity: Int) {
    private val builder = PathBuilder()

    /** The commands of the path, in order. */
    val a: List<PathNode>
        get() = builder.nodes

    /** Moves the pen to ([x], [y]) without drawing. */
    fun m(x: Float, y: Float): c_2 = apply { builder.moveTo(x, y) }

    /** Draws a straight line to ([x], [y]). */
    fun l(x: Float, y: Float): c_2 = apply { builder.lineTo(x, y) }

    /** Draws a cubic Bézier curve to ([x3], [y3]) through the control points ([x1], [y1]) and ([x2], [y2]). */
    fun g(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): c_2 =
        apply { builder.curveTo(x1, y1, x2, y2, x3, y3) }

    /** Draws a horizontal line to [x]. */
    fun k(x: Float): c_2 = apply { builder.horizontalLineTo(x) }

    /** Draws a vertical line to [y]. */
    fun o(y: Float): c_2 = apply { builder.verticalLineTo(y) }

    /** Closes the current contour. */
    fun f(): c_2 = apply { builder.close() }
}
