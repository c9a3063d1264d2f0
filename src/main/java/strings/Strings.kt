package strings

/**
 * Checks on text that may be null.
 */
object Strings {

    /** True when the text holds something other than whitespace. */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()

    /** The search parameter keys a filter value reads: [key] alone (such as "tipologia"). */
    @JvmStatic
    fun lookup(key: String): List<String> = listOf(key)
}
