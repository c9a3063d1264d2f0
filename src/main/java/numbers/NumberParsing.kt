package numbers

/**
 * Parsing of numbers written as text.
 */
object NumberParsing {

    /** The decimal number written in [text], or null when it is not one. */
    @JvmStatic
    fun toLongOrNull(text: String): Long? = text.toLongOrNull()
}
