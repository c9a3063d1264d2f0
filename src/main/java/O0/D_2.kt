package O0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** The style of a span of text. */
typealias D_2 = SpanStyle

/**
 * A span style with colors given as packed values. Bit n of defaults leaves the n-th parameter
 * unset (unspecified color or size, or no value), as Compose's default arguments do.
 */
fun D_2(
    color: Long,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?,
    fontFeatureSettings: String?,
    letterSpacing: Long,
    baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?,
    localeList: LocaleList?,
    background: Long,
    textDecoration: TextDecoration?,
    shadow: Shadow?,
    defaults: Int,
): SpanStyle = SpanStyle(
    color = if (defaults and 1 != 0) Color.Unspecified else Color(color.toULong()),
    fontSize = if (defaults and 2 != 0) TextUnit.Unspecified else fontSize,
    fontWeight = if (defaults and 4 != 0) null else fontWeight,
    fontStyle = if (defaults and 8 != 0) null else fontStyle,
    fontSynthesis = if (defaults and 16 != 0) null else fontSynthesis,
    fontFamily = if (defaults and 32 != 0) null else fontFamily,
    fontFeatureSettings = if (defaults and 64 != 0) null else fontFeatureSettings,
    letterSpacing = if (defaults and 128 != 0) TextUnit.Unspecified else unpackTextUnit(letterSpacing),
    baselineShift = if (defaults and 256 != 0) null else baselineShift,
    textGeometricTransform = if (defaults and 512 != 0) null else textGeometricTransform,
    localeList = if (defaults and 1024 != 0) null else localeList,
    background = if (defaults and 2048 != 0) Color.Unspecified else Color(background.toULong()),
    textDecoration = if (defaults and 4096 != 0) null else textDecoration,
    shadow = if (defaults and 8192 != 0) null else shadow,
)

/** A text size from its packed form: the unit type in bits 32 to 39 (1 sp, 2 em), the value in the low 32 bits. */
private fun unpackTextUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}
