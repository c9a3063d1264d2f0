package textstyle

import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.PlatformSpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import locales.LocaleSet
import textattrs.BaselineShiftValue
import typeface.FontSlant
import typeface.FontStyle
import typeface.FontSynthesisFlags

/**
 * The attributes of a style's characters. Text units ([fontSize], [letterSpacing]) and the
 * [background] color are packed values; [foreground] is the packed color or brush the glyphs
 * are drawn with, or [textattrs.UnspecifiedStyle.INSTANCE]. A null attribute is unspecified.
 */
class ParagraphStyle(
    val foreground: Any,
    val fontSize: Long,
    val fontWeight: FontStyle?,
    val fontSlant: FontSlant?,
    val fontSynthesis: FontSynthesisFlags?,
    val fontFamily: FontFamily?,
    val fontFeatureSettings: String?,
    val letterSpacing: Long,
    val baselineShift: BaselineShiftValue?,
    val geometricTransform: TextGeometricTransform?,
    val localeSet: LocaleSet?,
    val background: Long,
    val decoration: TextDecoration?,
    val shadow: Shadow?,
    val platformStyle: PlatformSpanStyle?,
    val drawStyle: DrawStyle?,
)
