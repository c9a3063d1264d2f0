package q7

/** Interpolation helpers of the tab indicator animations. */
object AnimationUtils {

    /**
     * The value [fraction] of the way from [startValue] to [endValue], rounded: 0 gives the start,
     * 1 the end, and 0.5 between 10 and 20 gives 15.
     */
    @JvmStatic
    fun lerp(startValue: Int, fraction: Float, endValue: Int): Int =
        startValue + Math.round(fraction * (endValue - startValue))
}
