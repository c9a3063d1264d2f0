package strings

/**
 * Reads numbers written as text.
 */
object NumberParser {

    /** The whole number in [text], or null when it holds none. */
    @JvmStatic
    fun parseLongOrNull(text: String): Long? = text.toLongOrNull()
}
