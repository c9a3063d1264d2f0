package Wl

/** String helpers, under the name the thread checks use. */
object l {

    /** Whether [text] starts with [prefix], ignoring case when [ignoreCase]. */
    @JvmStatic
    fun o0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    /** Whether [text] is empty or only whitespace. */
    @JvmStatic
    fun x0(text: String): Boolean = text.isBlank()

    /** [text] padded at its start with [padChar] to at least [length] characters. */
    @JvmStatic
    fun A0(text: String, length: Int, padChar: Char): String = text.padStart(length, padChar)

    /** The part of [text] after the last [delimiter]; [missingDelimiterValue] when there is none. */
    @JvmStatic
    fun R0(text: String, missingDelimiterValue: String, delimiter: Char): String =
        text.substringAfterLast(delimiter, missingDelimiterValue)
}
