package app.numbers

/**
 * Parses numbers sent as text by the web service.
 */
object NumberParser {

    /** The number written in [text], null when it is missing or not a number. */
    @JvmStatic
    fun parse(text: String?): Double? = text?.trim()?.toDoubleOrNull()
}
