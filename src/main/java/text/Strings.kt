package text

/**
 * Wraps a line of context into the list that log calls and contextual exceptions carry.
 */
object Strings {

    @JvmStatic
    fun details(text: String): List<String> = listOf(text)

    @JvmStatic
    fun toDetails(text: String): List<String> = listOf(text)

    @JvmStatic
    fun toItems(text: String): List<String> = listOf(text)

    @JvmStatic
    fun toList(text: String): List<String> = listOf(text)
}
