package formatting

/**
 * String building steps used by toString implementations.
 */
object StringFormatter {

    /**
     * Appends [value] and then [suffix] to [builder] and returns the whole text.
     */
    @JvmStatic
    fun appendAndBuild(value: Int, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()
}
