package numbers

/**
 * Number helpers for values that may be missing or unparseable.
 */
object NumberUtils {

    /** [value], or zero when it is null. */
    @JvmStatic
    fun toIntOrZero(value: Int?): Int = value ?: 0

    /** The whole number written in [value], or zero when it is null or not a number. */
    @JvmStatic
    fun toIntOrZero(value: String?): Int = value?.trim()?.toIntOrNull() ?: 0

    /** [value] without its fraction, or zero when it is null. */
    @JvmStatic
    fun toIntOrZero(value: Float?): Int = value?.toInt() ?: 0
}
