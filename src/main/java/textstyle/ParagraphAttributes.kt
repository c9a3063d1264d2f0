package textstyle

import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion

/**
 * The attributes of a style's paragraphs. [textAlign], [textDirection], [lineBreak] and
 * [hyphens] are packed values (Int.MIN_VALUE, or 0 for the line break, when unspecified);
 * [lineHeight] is a packed text unit. A null attribute is unspecified.
 */
class ParagraphAttributes(
    val textAlign: Int,
    val textDirection: Int,
    val lineHeight: Long,
    val indent: TextIndent?,
    val platformStyle: PlatformParagraphStyle?,
    val lineHeightStyle: LineHeightStyle?,
    val lineBreak: Int,
    val hyphens: Int,
    val motion: TextMotion?,
)
