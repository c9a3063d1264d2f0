package app.numbers

/**
 * Defaults for missing numbers.
 */
object NumberSupport {

    /** The value, with null counting as zero. */
    @JvmStatic
    fun orZero(value: Double?): Double = value ?: 0.0
}
