package W0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

/**
 * The measured intrinsics of a paragraph of text in style, with spanStyles (ranges of span styles)
 * and placeholders over it, its fonts resolved by fontFamilyResolver at density.
 */
@Suppress("UNCHECKED_CAST")
fun d_2(
    text: String,
    style: TextStyle,
    spanStyles: List<Any?>,
    placeholders: List<Any?>,
    fontFamilyResolver: FontFamily.Resolver,
    density: Density,
): ParagraphIntrinsics = ParagraphIntrinsics(
    text,
    style,
    spanStyles as List<AnnotatedString.Range<SpanStyle>>,
    placeholders as List<AnnotatedString.Range<Placeholder>>,
    density,
    fontFamilyResolver,
)
