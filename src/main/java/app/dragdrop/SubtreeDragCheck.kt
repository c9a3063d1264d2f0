package app.dragdrop

import node.TraversalResult
import app.delegate.RepositoryContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class SubtreeDragCheck(
    private val repositoryContext: RepositoryContext,
    dragTargetNode: DragTargetNode,
    private val traversalFlag: Ref.BooleanRef
) : Lambda<TraversalResult>(1), Function1<DragTargetNode, TraversalResult> {

    override fun invoke(node: DragTargetNode): TraversalResult {
        // A detached node and all its descendants are skipped, while the rest of the tree is still
        // visited.
        if (!node.isAttached) {
            return TraversalResult.SkipSubtreeAndContinueTraversal
        }

        // Each attached node is asked, also after one accepted; the flag records whether any did.
        traversalFlag.element = node.onDragStarted(repositoryContext) || traversalFlag.element

        return TraversalResult.ContinueTraversal
    }
}
