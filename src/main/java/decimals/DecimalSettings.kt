package decimals

import java.math.RoundingMode

/**
 * How a decimal is rounded: to [decimalPrecision] significant digits (0: exact, no rounding), in
 * the rounding mode of [roundingCode]. [kind] records which caller built the settings.
 */
class DecimalSettings(val kind: Int, val roundingCode: Int, val decimalPrecision: Long) {

    /**
     * The rounding mode of [roundingCode]: 0 up, 1 down, 2 ceiling, 3 half up, 4 floor (towards
     * negative infinity, as the integer part of a parsed number is taken), 5 half down, 6 half
     * even; any other code leaves the value exact.
     */
    val roundingMode: RoundingMode
        get() = when (roundingCode) {
            0 -> RoundingMode.UP
            1 -> RoundingMode.DOWN
            2 -> RoundingMode.CEILING
            3 -> RoundingMode.HALF_UP
            4 -> RoundingMode.FLOOR
            5 -> RoundingMode.HALF_DOWN
            6 -> RoundingMode.HALF_EVEN
            else -> RoundingMode.UNNECESSARY
        }

    companion object {
        /** Exact arithmetic: nothing is rounded. */
        @JvmField
        val EXACT = DecimalSettings(0, -1, 0L)
    }
}
