package selection

/** Turns a mouse drag over a text field into a selection. */
interface DragObserver {

    /** The drag began at [v] (a packed Offset); true when a selection was started. */
    fun startSelection(v: Long, adjustment: AdjustmentMode): Boolean

    /** The drag went on to [position]; true when the selection follows it. */
    fun trySelect(position: Long, adjustment: AdjustmentMode): Boolean
}
