package parsing

/**
 * String helpers for error reports.
 */
object Strings {

    /** The context items of an error report made from [data]: a list holding it alone. */
    @JvmStatic
    fun parseItems(data: String): List<Any?> = listOf(data)
}
