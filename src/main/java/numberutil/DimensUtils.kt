package numberutil

object DimensUtils {
    /** The size, or 0 when there is none. */
    @JvmStatic
    fun orZero(value: Int?): Int = value ?: 0
}
