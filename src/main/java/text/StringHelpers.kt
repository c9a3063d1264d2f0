package text

/**
 * Checks on text that may be null.
 */
object StringHelpers {

    /** True when the text is null or holds only whitespace. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
