package animation

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * One piece of an arc spline: the path from (x1, y1) at [time1] to (x2, y2) at [time2], drawn as
 * a quarter ellipse or, in linear mode or when the two points share an axis, a straight line.
 * [mode] is 1 to start vertically, 2 to start horizontally, 3 for a straight line, 4 for an arc
 * that bulges upwards and 5 for one that bulges downwards. The angle on the ellipse advances
 * evenly with time, so the speed along a curved piece is not constant.
 */
class ArcSegment(
    mode: Int,
    val time1: Float,
    val time2: Float,
    private val x1: Float,
    private val y1: Float,
    private val x2: Float,
    private val y2: Float,
) {
    private val oneOverDeltaTime = 1f / (time2 - time1)

    /** Whether the piece leaves its start point vertically. */
    private val vertical: Boolean

    /** Whether the piece is a straight line. */
    val isLinear: Boolean

    private val ellipseA: Float
    private val ellipseB: Float
    private val ellipseCenterX: Float
    private val ellipseCenterY: Float

    init {
        val dx = x2 - x1
        val dy = y2 - y1
        vertical = when (mode) {
            MODE_START_VERTICAL -> true
            MODE_UP_ARC -> dy < 0
            MODE_DOWN_ARC -> dy > 0
            else -> false
        }
        isLinear = mode == MODE_LINEAR || abs(dx) < EPSILON || abs(dy) < EPSILON
        ellipseA = dx * if (vertical) -1f else 1f
        ellipseB = dy * if (vertical) 1f else -1f
        ellipseCenterX = if (vertical) x2 else x1
        ellipseCenterY = if (vertical) y1 else y2
    }

    /** The x coordinate at [time], which lies between [time1] and [time2]. */
    fun getX(time: Float): Float {
        if (isLinear) return x1 + (x2 - x1) * (time - time1) * oneOverDeltaTime
        return ellipseCenterX + ellipseA * sin(angleAt(time))
    }

    /** The y coordinate at [time], which lies between [time1] and [time2]. */
    fun getY(time: Float): Float {
        if (isLinear) return y1 + (y2 - y1) * (time - time1) * oneOverDeltaTime
        return ellipseCenterY + ellipseB * cos(angleAt(time))
    }

    private fun angleAt(time: Float): Float {
        val fraction = (if (vertical) time2 - time else time - time1) * oneOverDeltaTime
        return (PI * 0.5 * fraction).toFloat()
    }

    private companion object {
        const val MODE_START_VERTICAL = 1
        const val MODE_LINEAR = 3
        const val MODE_UP_ARC = 4
        const val MODE_DOWN_ARC = 5
        const val EPSILON = 0.001f
    }
}
