/*
 * Gives Compose's span style a local name and a factory that builds one from packed arguments. The
 * factory treats each of its fourteen style arguments the same way: a mask bit either keeps it,
 * converting packed longs first, or replaces it with its unset value.
 */
package richtext

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

/** The style of a span of text. */
typealias SpanStyle = androidx.compose.ui.text.SpanStyle

/**
 * A span style from packed values (colors as packed color longs, sizes as packed text units);
 * bit n of [defaults] (n counted from 0 at [color]) leaves the n-th argument to its default.
 */
fun SpanStyle(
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
): SpanStyle {
    // Infix and binds tighter than !=, so this is (defaults and (1 shl index)) != 0; for defaults
    // = 5 (binary 101), bits 0 and 2 are set, so color and fontWeight fall back while fontSize is
    // kept; bits above 13 are never read.
    fun isDefault(index: Int) = defaults and (1 shl index) != 0
    // Packed colors are reinterpreted as ULong to build Color, and letterSpacing's long is wrapped
    // as a TextUnit; defaulted colors and units become Unspecified, every other defaulted argument
    // null.
    return androidx.compose.ui.text.SpanStyle(
        color = if (isDefault(0)) Color.Unspecified else Color(color.toULong()),
        fontSize = if (isDefault(1)) TextUnit.Unspecified else fontSize,
        fontWeight = if (isDefault(2)) null else fontWeight,
        fontStyle = if (isDefault(3)) null else fontStyle,
        fontSynthesis = if (isDefault(4)) null else fontSynthesis,
        fontFamily = if (isDefault(5)) null else fontFamily,
        fontFeatureSettings = if (isDefault(6)) null else fontFeatureSettings,
        letterSpacing = if (isDefault(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
        baselineShift = if (isDefault(8)) null else baselineShift,
        textGeometricTransform = if (isDefault(9)) null else textGeometricTransform,
        localeList = if (isDefault(10)) null else localeList,
        background = if (isDefault(11)) Color.Unspecified else Color(background.toULong()),
        textDecoration = if (isDefault(12)) null else textDecoration,
        shadow = if (isDefault(13)) null else shadow,
    )
}
