package textcheck

/**
 * Checks on text that may be null.
 */
object TextChecks {

    /** True when the text holds something other than whitespace. */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()
}
