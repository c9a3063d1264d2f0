package textattrs

import androidx.compose.ui.text.style.TextIndent

/** Paragraph indents. */
object Indent {
    /** No indent of the first or the other lines. */
    @JvmField
    val none: TextIndent = TextIndent.None
}
