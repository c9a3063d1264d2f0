package text

/**
 * Text helpers shared by Java and Kotlin code.
 */
object StringUtils2 {

    /** The text without leading and trailing whitespace. */
    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    /** True when the text holds only whitespace. */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    /** Index of the first of [chars] at or after [startIndex], or -1 when none is there. */
    @JvmStatic
    fun indexOfAny(text: CharSequence, chars: CharArray, startIndex: Int, ignoreCase: Boolean): Int =
        text.indexOfAny(chars, startIndex, ignoreCase)
}
