package utils

/**
 * The parts of [text] between any of the [delimiters], leaving out empty ones; an empty list for a
 * null or empty text.
 */
fun splitAll(text: String?, delimiters: Array<String>): List<String> =
    if (text.isNullOrEmpty()) emptyList() else text.split(*delimiters).filter { it.isNotEmpty() }
