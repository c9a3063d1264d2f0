package autoscroll

/**
 * The ramp of an automatic scroll: it ramps up over [rampUpDuration] from [startTime] to half
 * speed, and once [stopTime] is set ramps from [stopValue] down over [rampDownDuration]. Times are
 * animation-clock milliseconds; [deltaY] is the scroll per millisecond at full speed.
 */
class ScrollAnimatorState(
    @JvmField val rampUpDuration: Int,
    @JvmField val rampDownDuration: Int,
) {
    @JvmField
    var startTime = Long.MIN_VALUE

    /** When the ramp-down began, or -1 while scrolling. */
    @JvmField
    var stopTime = -1L

    /** When the last scroll step was taken. */
    @JvmField
    var lastDeltaTime = 0L

    /** The speed the ramp-down started from. */
    @JvmField
    var stopValue = 0f

    @JvmField
    var deltaY = 0f

    /** The speed at [currentTime], from 0 to 1. */
    fun getValueAt(currentTime: Long): Float {
        if (currentTime < startTime) return 0f
        if (stopTime < 0 || currentTime < stopTime) {
            val elapsed = currentTime - startTime
            return 0.5f * (elapsed / rampUpDuration.toFloat()).coerceIn(0f, 1f)
        }
        val elapsedSinceEnd = currentTime - stopTime
        return (1 - stopValue) + stopValue * (elapsedSinceEnd / rampDownDuration.toFloat()).coerceIn(0f, 1f)
    }
}
