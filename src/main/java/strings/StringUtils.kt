package strings

/**
 * Checks on text that may be null.
 */
object StringUtils {

    /** True when the text holds something other than whitespace. */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()
}
