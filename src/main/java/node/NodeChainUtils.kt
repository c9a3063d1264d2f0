package node

import androidx.compose.ui.Modifier
import app.callbacks2.PickerUiState
import app.dragdrop.DragTargetNode

/** Finds the owner (the hosting window) of a node of the modifier chain. */
object NodeChainUtils {

    /**
     * The host of the attached nodes; it keeps the drag-and-drop manager, which holds the nodes
     * that registered their interest in drops.
     */
    class Owner : PickerUiState {

        override val registeredNodes: MutableSet<DragTargetNode> = LinkedHashSet()

        /** The drag-and-drop manager of this owner: the nodes interested in drops. */
        fun getDragAndDropManager(): PickerUiState = this
    }

    /** The app draws in one window, so all attached nodes share one owner. */
    private val owner = Owner()

    /** The owner of [node]; throws IllegalStateException when it is not attached. */
    @JvmStatic
    fun requireOwner(node: Modifier.Node): Owner {
        check(node.isAttached) { "This node is not attached to an owner" }
        return owner
    }
}
