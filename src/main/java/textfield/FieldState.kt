package textfield

import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import graphics.OffsetPacking
import input.ActionCode
import text.StyledText

/**
 * The state of a text field while it is composed: what to run on the keyboard's action key
 * ([onImeAction]), the text it shows ([textDelegate]) and its last text layout.
 */
class FieldState(var onImeAction: (ActionCode) -> Unit = {}) {

    /** The text laid out, null before the first layout. */
    var textDelegate: TextDelegate? = null

    private var lastLayout: LayoutResult? = null

    /** The last text layout, null before the first layout or once the field left the screen. */
    fun layoutResult(): LayoutResult? = lastLayout

    /** Keeps [result] as the last text layout. */
    fun updateLayoutResult(result: LayoutResult?) {
        lastLayout = result
    }

    /** The text a field lays out. */
    class TextDelegate(val text: StyledText)

    /**
     * A text layout placed in the field: [layout] is the laid-out text, and [innerOffset] (packed
     * as by [OffsetPacking]) is where the text starts inside the field's decoration box.
     */
    class LayoutResult(val layout: TextLayout, private val innerOffset: Long) {

        /** The field position [position] (packed) in the coordinates of the text itself. */
        fun toLocal(position: Long): Long = OffsetPacking.pack(
            OffsetPacking.x(position) - OffsetPacking.x(innerOffset),
            OffsetPacking.y(position) - OffsetPacking.y(innerOffset),
        )
    }

    /** The lines of a laid-out text. */
    class TextLayout(private val result: TextLayoutResult) {

        /** Its paragraphs, which give the vertical bounds of each line. */
        val paragraphs: Paragraphs
            get() = Paragraphs(result.multiParagraph)

        /** The line holding character [offset]. */
        fun lineForOffset(offset: Int): Int = result.getLineForOffset(offset)

        /** The left edge of [line]. */
        fun lineLeft(line: Int): Float = result.getLineLeft(line)

        /** The right edge of [line]. */
        fun lineRight(line: Int): Float = result.getLineRight(line)
    }

    /** The paragraphs of a laid-out text. */
    class Paragraphs(private val multiParagraph: MultiParagraph) {

        /** The top of [line]. */
        fun lineTop(line: Int): Float = multiParagraph.getLineTop(line)

        /** The bottom of [line]. */
        fun lineBottom(line: Int): Float = multiParagraph.getLineBottom(line)
    }
}
