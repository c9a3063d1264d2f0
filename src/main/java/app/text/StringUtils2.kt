package app.text

/**
 * String checks for Java-style callers.
 */
object StringUtils2 {

    /** Whether [text] is null, empty or only whitespace. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
