package O0

import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.Paragraph

/**
 * One paragraph of a [MultiParagraph] (Compose's ParagraphInfo): the paragraph [a], and the lines of the
 * whole text it holds, from [startLineIndex] to before [endLineIndex].
 */
class q_2(
    @JvmField val a: Paragraph,
    @JvmField val startLineIndex: Int,
    @JvmField val endLineIndex: Int,
)
