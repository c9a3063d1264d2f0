package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import font.FontFamily
import font.FontStyle
import textstyle.TextAlignment
import androidx.compose.ui.text.font.FontFamily as ComposeFontFamily

/**
 * A text style as the theme factories describe it: packed color and text units, the app's own
 * font weight and family, and a mask of the attributes left to their defaults. Its bits follow
 * the Compose text style's parameter order: 0 color, 1 font size, 2 font weight, 5 font family,
 * 7 letter spacing, 15 text align, 17 line height, 18 text indent, 19 platform style; a set bit
 * leaves that attribute unspecified. Invoking it gives the Compose [TextStyle].
 */
class TextStyle2(
    val color: Long,
    val fontSize: Long,
    val fontWeight: FontStyle?,
    val fontFamily: FontFamily?,
    val letterSpacing: Long,
    val textAlign: Int,
    val lineHeight: Long,
    val textIndent: TextIndent?,
    val platformStyle: PlatformTextStyle?,
    val defaults: Int,
) : () -> TextStyle {

    private fun isDefault(bit: Int): Boolean = defaults and (1 shl bit) != 0

    override fun invoke(): TextStyle = TextStyle(
        color = if (isDefault(0)) Color.Unspecified else Color(color.toULong()),
        fontSize = if (isDefault(1)) TextUnit.Unspecified else unpack(fontSize),
        fontWeight = if (isDefault(2)) null else fontWeight?.toFontWeight(),
        fontFamily = if (isDefault(5)) null else fontFamily?.let(::toComposeFamily),
        letterSpacing = if (isDefault(7)) TextUnit.Unspecified else unpack(letterSpacing),
        textAlign = if (isDefault(15)) TextAlign.Unspecified else TextAlignment(textAlign),
        lineHeight = if (isDefault(17)) TextUnit.Unspecified else unpack(lineHeight),
        textIndent = if (isDefault(18)) null else textIndent,
        platformStyle = if (isDefault(19)) null else platformStyle,
    )

    private companion object {
        /** The text unit packed in [packed]: its unit type in bits 32 and up (1 sp, 2 em). */
        fun unpack(packed: Long): TextUnit {
            val value = java.lang.Float.intBitsToFloat(packed.toInt())
            return when (packed and 0xff00000000L) {
                0x100000000L -> value.sp
                0x200000000L -> value.em
                else -> TextUnit.Unspecified
            }
        }

        /** The Compose family of the app's font resources, each at its entry's weight. */
        fun toComposeFamily(family: FontFamily): ComposeFontFamily =
            ComposeFontFamily(family.entries.map { Font(it.resId, it.style.toFontWeight()) })
    }
}
