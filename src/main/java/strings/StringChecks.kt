package strings

/**
 * Checks on text that may be null.
 */
object StringChecks {

    @JvmStatic
    fun isNullOrBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /** True when the text holds something other than whitespace. */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()
}
