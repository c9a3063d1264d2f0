package app.util

/**
 * Parsing of numbers from text that may not hold one.
 */
object NumberParser {

    /** The integer [text] spells, or null when it is not one (blank, decimal, too large). */
    @JvmStatic
    fun parseIntOrNull(text: String?): Int? = text?.trim()?.toIntOrNull()
}
