package common

/**
 * String building steps used by toString implementations.
 */
object StringConcat {

    /**
     * Appends [value] and then [suffix] to [builder] and returns the whole text.
     */
    @JvmStatic
    fun appendToString(value: Any?, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    /**
     * [prefix], [value] and [suffix] joined, e.g. "Collection 2 name".
     */
    @JvmStatic
    fun format(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
