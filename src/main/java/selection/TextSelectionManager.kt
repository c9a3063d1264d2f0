package selection

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import textinput.FieldValue
import textselect.HandleMode

/**
 * The selection of one text field: the field's [currentValue], its laid-out text in [textState],
 * the handles it shows, and the state of a mouse drag selecting its text. New values go to
 * [onValueChange].
 */
class TextSelectionManager(
    private var value: FieldValue,
    private val onValueChange: (FieldValue) -> Unit = {}
) {

    /** The laid-out text of the field. */
    class TextState(private var layout: TextLayoutResult?) {

        /** The last text layout, or null before the text was laid out. */
        fun layoutResult(): TextLayoutResult? = layout

        fun setLayoutResult(layoutResult: TextLayoutResult?) {
            layout = layoutResult
        }
    }

    private var enabled = true

    @JvmField
    var textState: TextState? = null

    @JvmField
    var focusRequester: FocusRequester? = null

    /** Where the current drag began (a packed Offset). */
    @JvmField
    var dragBeginPosition: Long = 0L

    /** The text offset last reached by the drag, -1 before the drag moved. */
    @JvmField
    var previousRawDragOffset: Int = -1

    /** The handles shown now. */
    var handleState: HandleMode = HandleMode.None
        private set

    /** Whether the selection toolbar and handles are shown. */
    var isInSelectionMode: Boolean = false
        private set

    fun isEnabled(): Boolean = enabled

    fun setEnabled(isEnabled: Boolean) {
        enabled = isEnabled
    }

    fun currentValue(): FieldValue = value

    fun setHandleState(state: HandleMode) {
        handleState = state
    }

    /** Shows the selection state; with [showFloatingToolbar] the toolbar may show as well. */
    fun enterSelectionMode(showFloatingToolbar: Boolean) {
        isInSelectionMode = true
    }

    private fun setValue(newValue: FieldValue) {
        if (newValue != value) {
            value = newValue
            onValueChange(newValue)
        }
    }

    companion object {

        /**
         * Moves one end of the selection of [manager] to the text under [position] (a packed
         * Offset): the start with [isStartHandle], else the end; a new selection
         * ([isStartOfSelection]) starts collapsed there. [adjustment] [AdjustmentMode.Word] widens it to
         * the words under its ends, [AdjustmentMode.Paragraph] to the paragraphs. Returns the new value, also given to
         * the manager; without a text layout the value is left as it is.
         */
        @JvmStatic
        fun updateSelection(
            manager: TextSelectionManager,
            value: FieldValue,
            position: Long,
            isStartHandle: Boolean,
            isStartOfSelection: Boolean,
            adjustment: AdjustmentMode,
            isTouchBasedSelection: Boolean
        ): FieldValue {
            val layout = manager.textState?.layoutResult() ?: return value
            val offset = layout.getOffsetForPosition(
                Offset(Float.fromBits((position ushr 32).toInt()), Float.fromBits(position.toInt()))
            )
            manager.previousRawDragOffset = offset
            var start = value.selection.start
            var end = value.selection.end
            when {
                isStartOfSelection -> {
                    start = offset
                    end = offset
                }
                isStartHandle -> start = offset
                else -> end = offset
            }
            val text = layout.layoutInput.text.text
            if (text.isNotEmpty() && (adjustment == AdjustmentMode.Word || adjustment == AdjustmentMode.Paragraph)) {
                val startRange = boundaryAt(layout, text, start.coerceIn(0, text.length), adjustment)
                val endRange = boundaryAt(layout, text, end.coerceIn(0, text.length), adjustment)
                if (start <= end) {
                    start = startRange.start
                    end = endRange.end
                } else {
                    start = startRange.end
                    end = endRange.start
                }
            }
            val newValue = FieldValue(value.annotatedText, TextRange(start, end))
            manager.setValue(newValue)
            return newValue
        }

        /** The word, or the paragraph (between line breaks), around [offset]. */
        private fun boundaryAt(layout: TextLayoutResult, text: String, offset: Int, adjustment: AdjustmentMode): TextRange {
            if (adjustment == AdjustmentMode.Word) {
                return layout.getWordBoundary(offset)
            }
            val paragraphStart = text.lastIndexOf('\n', (offset - 1).coerceAtLeast(0)).let { if (it < 0 || it >= offset) 0 else it + 1 }
            val paragraphEnd = text.indexOf('\n', offset).let { if (it < 0) text.length else it }
            return TextRange(paragraphStart, paragraphEnd)
        }
    }
}
