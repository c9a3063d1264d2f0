package textstyle

import androidx.compose.ui.graphics.Color

/** The values a character attribute left unspecified takes when a style is resolved. */
object TextDefaults {

    /** Black glyphs, as a packed color. */
    @JvmField
    val defaultForeground: Any = Color.Black.value.toLong()

    /** 14 sp, packed. */
    @JvmField
    val defaultFontSize: Long = packSp(14f)

    /** 0 sp, packed. */
    @JvmField
    val defaultLetterSpacing: Long = packSp(0f)

    /** A transparent background, as a packed color. */
    @JvmField
    val defaultBackground: Long = Color.Transparent.value.toLong()

    private fun packSp(value: Float): Long =
        0x100000000L or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xffffffffL)
}
