package textutil

/**
 * Checks on text that may be null.
 */
object TextChecks {

    /** True when the text holds something other than whitespace. */
    @JvmStatic
    fun isPresent(text: CharSequence?): Boolean = !text.isNullOrBlank()
}
