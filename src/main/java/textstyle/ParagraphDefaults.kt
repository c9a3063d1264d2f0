package textstyle

/** The values a paragraph attribute left unspecified takes when a style is resolved. */
object ParagraphDefaults {

    /** An unspecified line height (no unit, NaN), packed: the font's own line height. */
    @JvmField
    val defaultLineHeight: Long = java.lang.Float.floatToRawIntBits(Float.NaN).toLong() and 0xffffffffL
}
