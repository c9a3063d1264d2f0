package app.text

/**
 * Conversions of loosely typed values to strings.
 */
object StringValues {

    /** The value as a string, null when there is none. */
    @JvmStatic
    fun asString(value: Any?): String? = value?.toString()
}
