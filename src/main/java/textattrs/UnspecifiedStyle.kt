package textattrs

/** The marker of a glyph color or brush left unspecified. */
class UnspecifiedStyle private constructor() {
    companion object {
        @JvmField
        val INSTANCE: UnspecifiedStyle = UnspecifiedStyle()
    }
}
