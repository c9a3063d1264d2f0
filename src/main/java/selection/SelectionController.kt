package selection

import textfield.HandleKind

/**
 * The selection of a selection container: the selected range ([selection], null when nothing is
 * selected), which of its handles is being dragged, and where the drag is.
 */
class SelectionController {

    private var current: Selection? = null

    private var dragging: HandleKind? = null

    private var dragPosition: Long? = null

    /** The selected range, null when nothing is selected. */
    fun selection(): Selection? = current

    /** The handle being dragged, null when none is. */
    fun draggingHandle(): HandleKind? = dragging

    /** Where the dragged handle is (packed), null when no handle is dragged. */
    fun currentDragPosition(): Long? = dragPosition

    /** Sets the selected range. */
    fun updateSelection(selection: Selection?) {
        current = selection
    }

    /** Records the drag of [handle] at [position] (packed), or its end when [handle] is null. */
    fun updateDrag(handle: HandleKind?, position: Long?) {
        dragging = handle
        dragPosition = if (handle == null) null else position
    }

    /** A selected range from [start] to [end]. */
    class Selection(val start: Anchor, val end: Anchor)

    /**
     * One end of a selection: the character [offset], and the left, right, top and bottom of the
     * line holding it, in container coordinates.
     */
    class Anchor(
        val offset: Int,
        val lineLeft: Float,
        val lineRight: Float,
        val lineTop: Float,
        val lineBottom: Float,
    )
}
