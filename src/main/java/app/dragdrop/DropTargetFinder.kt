/*
 * Visitor given to NodeTraversal.traverseDescendants that finds the first descendant drop target
 * containing the drag point. On a hit it writes that node to resultRef and cancels the traversal,
 * so the caller reads the result from the ref. On a miss it leaves the ref untouched.
 */
package app.dragdrop

import node.NodeChainUtils
import node.TraversalResult
import node.TraversableNode
import android.view.DragEvent
import app.callbacks2.PickerUiState
import app.delegate.RepositoryContext
import app.geo.AreaShape
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class DropTargetFinder(
    private val resultRef: Ref.ObjectRef<TraversableNode>,
    private val dragNode: DragTargetNode,
    private val dragEventHolder: RepositoryContext
) : Lambda<TraversalResult>(1), Function1<TraversableNode, TraversalResult> {

    override fun invoke(currentNode: TraversableNode): TraversalResult {
        val dragTargetNode = currentNode as DragTargetNode
        val dragAndDropManager = NodeChainUtils.requireOwner(dragNode).getDragAndDropManager() as PickerUiState

        // Only nodes registered with the owner's drag-and-drop manager can match. The traversal
        // continues past any other node.
        if (dragAndDropManager.registeredNodes.contains(dragTargetNode)) {
            val dragEvent = dragEventHolder.value as DragEvent

            val isDragPointWithinBounds =
                BindingFactory.containsPosition(
                    dragTargetNode,
                    AreaShape.packFloats(dragEvent.x, dragEvent.y)
                )

            if (isDragPointWithinBounds) {
                resultRef.element = currentNode
                return TraversalResult.CancelTraversal
            }
        }

        return TraversalResult.ContinueTraversal
    }
}
