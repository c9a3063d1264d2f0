@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package O0

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.unit.Constraints

/** A paragraph of text laid out within constraints. */
typealias a_2 = Paragraph

/**
 * The paragraph of intrinsics laid out within constraints (Compose's packed constraints value), on
 * at most maxLines lines; ellipsis ends cut text with an ellipsis.
 */
fun a_2(intrinsics: ParagraphIntrinsics, maxLines: Int, ellipsis: Boolean, constraints: Long): Paragraph =
    Paragraph(intrinsics, Constraints(constraints), maxLines, ellipsis)
