package app.logging

/** Reads whole numbers from text. */
object NumberParser {
    /** [text] as an Int, or [fallback] when it is null or not a number. */
    fun parse(fallback: Int, text: String?): Int = text?.trim()?.toIntOrNull() ?: fallback
}
