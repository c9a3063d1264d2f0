package app.util5

/**
 * String building steps used by toString implementations; each appends a value and a suffix to
 * the builder and returns the whole text.
 */
object StringFormatter {

    @JvmStatic
    fun appendAndClose(value: Int, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendWithSuffix(value: Int, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendInt(value: Int, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendLong(builder: StringBuilder, value: Long, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
