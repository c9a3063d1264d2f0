package app.text

/**
 * Parses numbers written in plain digits.
 */
object NumberParser {

    /** The number written in [text], a whole one when it has no fraction; null when it is not a number. */
    @JvmStatic
    fun parseNumber(text: String): Number? = text.trim().let { it.toLongOrNull() ?: it.toDoubleOrNull() }
}
