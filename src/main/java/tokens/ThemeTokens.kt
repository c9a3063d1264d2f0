package tokens

import font.FontStyle

/**
 * The type scale of the app's theme: the weights of its text styles, and its font sizes as packed
 * sp text units, from the largest title (xxLarge) to the smallest caption (xxSmall).
 */
object ThemeTokens {

    /** The weight of titles, headlines and the strong variant of each text style. */
    @JvmField
    val defaultWeight: FontStyle = FontStyle.SEMIBOLD

    /** The weight of plain running text. */
    @JvmField
    val alternateWeight: FontStyle = FontStyle.REGULAR

    @JvmField
    val fontSizeXxLarge: Long = sp(28f)

    @JvmField
    val fontSizeXLarge: Long = sp(22f)

    @JvmField
    val fontSizeLarge: Long = sp(17f)

    @JvmField
    val fontSizeMedium: Long = sp(17f)

    @JvmField
    val fontSizeSmall: Long = sp(15f)

    @JvmField
    val fontSizeXSmall: Long = sp(13f)

    @JvmField
    val fontSizeXxSmall: Long = sp(12f)

    /** [value] sp as a packed text unit: the sp unit type in the high bits, the float's bits low. */
    private fun sp(value: Float): Long =
        0x100000000L or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xffffffffL)
}
