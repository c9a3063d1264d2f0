package util

/**
 * Number helpers for counts and sizes that may be missing.
 */
object DimensUtils {

    /** [value], or zero when it is null. */
    @JvmStatic
    fun orZero(value: Int?): Int = value ?: 0
}
