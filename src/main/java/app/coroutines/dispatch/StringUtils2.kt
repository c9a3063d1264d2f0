package app.coroutines.dispatch

/** Text helpers for callers written in Java or in the style of Java. */
object StringUtils2 {
    /** True for null, empty or whitespace-only text. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /** The part after the last [delimiter], or [missingDelimiterValue] when there is none. */
    @JvmStatic
    fun afterLast(text: String, missingDelimiterValue: String, delimiter: Char): String =
        text.substringAfterLast(delimiter, missingDelimiterValue)

    /**
     * [text] split at each of [delimiters], into at most [limit] parts (0 for no limit);
     * [defaults] is accepted for callers that pass a mask of defaulted arguments.
     */
    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>, limit: Int, defaults: Int): List<String> =
        text.split(*delimiters, limit = limit)
}
