package app.callbacks2

import app.dragdrop.DragTargetNode

/**
 * The drag-and-drop manager of a node's owner, as the drop target search reads it: the nodes that
 * registered their interest in drops. Only these nodes can become the target of a drag.
 */
interface PickerUiState {

    /** The nodes registered with this manager for drag-and-drop events. */
    val registeredNodes: Set<DragTargetNode>
}
