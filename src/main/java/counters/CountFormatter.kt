package counters

/**
 * Writes a count as the text shown to the user; [mode] tells which kind of count it is.
 */
fun interface CountFormatter {
    fun format(count: Int, mode: Int): String
}
