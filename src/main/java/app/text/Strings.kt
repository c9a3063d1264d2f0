package app.text

/**
 * List builders for Java-style callers.
 */
object Strings {

    /** The given strings as a list, in order. */
    @JvmStatic
    fun asList(vararg values: String): List<String> = values.toList()

    /** A list holding only [value]. */
    @JvmStatic
    fun of(value: String): List<String> = listOf(value)
}
