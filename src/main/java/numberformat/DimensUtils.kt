package numberformat

/**
 * Reads amounts typed in a price field, where the user may type grouping separators.
 */
object DimensUtils {
    /** The whole amount the text holds, ignoring every character that is not a digit; 0 when none. */
    @JvmStatic
    fun parseAmount(text: String): Long = text.filter { it.isDigit() }.toLongOrNull() ?: 0L

    /** Same as [parseAmount], as a decimal number. */
    @JvmStatic
    fun parseDecimal(text: String): Double = parseAmount(text).toDouble()
}
