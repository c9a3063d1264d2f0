package textstyle

import androidx.compose.ui.text.PlatformTextStyle

/**
 * A text style split as the text layout reads it: the attributes of its characters
 * ([spanStyle]), those of its paragraphs ([paragraphStyle]) and the platform's own options.
 */
class TextStyle2(
    val spanStyle: ParagraphStyle,
    val paragraphStyle: ParagraphAttributes,
    val platformStyle: PlatformTextStyle?,
)
