package conversions

/**
 * This animation frame number as the whole frame an animation view jumps to: rounded down, and
 * never below the first frame (0), even for a missing (NaN) frame count.
 */
fun Float.clampFrame(): Int = if (isNaN()) 0 else toInt().coerceAtLeast(0)
