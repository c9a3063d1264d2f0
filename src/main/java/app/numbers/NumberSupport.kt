package app.numbers

/**
 * Defaults for missing numbers.
 */
object NumberSupport {

    /** The value, with null counting as zero. */
    @JvmStatic
    fun orZero(value: Double?): Double = value ?: 0.0

    /** The number written in [value] (a coordinate read as text), with null or unreadable text counting as zero. */
    @JvmStatic
    fun orZero(value: String?): Double = value?.toDoubleOrNull() ?: 0.0
}
