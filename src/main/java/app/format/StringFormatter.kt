package app.format

/** Turns values into the text that parsers read back. */
object StringFormatter {
    fun format(value: Any?): String = value?.toString().orEmpty()
}
