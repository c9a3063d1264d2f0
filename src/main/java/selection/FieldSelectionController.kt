package selection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import input.EditorValue
import shapes.PointValue
import textfield.FieldState
import textfield.HandleKind

/**
 * The selection of a text field: its value ([fieldValue]), the field's state, how field offsets
 * map to the displayed text, which handle is being dragged and where the drag is.
 */
class FieldSelectionController(
    var fieldState: FieldState?,
    val offsetMapping: DisplayMapping,
    private val value: () -> EditorValue,
) {
    /** The handle being dragged, null when none is. */
    val draggingHandleState: MutableState<HandleKind?> = mutableStateOf(null)

    private var dragPosition: PointValue? = null

    /** The field's current value. */
    fun fieldValue(): EditorValue = value()

    /** Where the dragged handle is, in field coordinates; null when no handle is dragged. */
    fun currentDragPosition(): PointValue? = dragPosition

    /** Records the drag of [handle] at [position], or its end when [handle] is null. */
    fun updateDrag(handle: HandleKind?, position: PointValue?) {
        draggingHandleState.value = handle
        dragPosition = if (handle == null) null else position
    }

    /** Maps offsets of the field's text to offsets of the text it displays. */
    fun interface DisplayMapping {
        fun mapToDisplay(offset: Int): Int
    }
}
