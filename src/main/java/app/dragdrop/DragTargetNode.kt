/*
 * Routes drag events from a node to one nested drop target at a time, held in activeChild.
 * onDragMoved picks the child under the pointer: it keeps the current child while the point stays
 * inside it, and otherwise searches attached descendants with DropTargetFinder. The other
 * callbacks forward to activeChild, and both an exit and a detach clear it.
 */
package app.dragdrop

import node.NodeTraversal
import node.TraversableNode
import android.view.DragEvent
import app.delegate.RepositoryContext
import app.geo.AreaShape
import modifier.ModifierNode
import kotlin.jvm.internal.Ref

class DragTargetNode : ModifierNode(), TraversableNode, AdInfo {

    /**
     * The child drop target under the drag point, or null. Every forwarding call casts it to
     * DragTargetNode.
     */
    @JvmField
    var activeChild: AdInfo? = null

    fun onDragStarted(repositoryContext: RepositoryContext): Boolean {
        val child = activeChild ?: return false
        return ((child as DragTargetNode).onDragStarted(repositoryContext))
    }

    fun onDragEntered(repositoryContext: RepositoryContext) {
        val child = activeChild
        if (child != null) {
            (child as DragTargetNode).onDragEntered(repositoryContext)
        }
    }

    /**
     * Clearing activeChild after forwarding makes the next move start a fresh search.
     */
    fun onDragExited(repositoryContext: RepositoryContext) {
        val child = activeChild
        if (child != null) {
            (child as DragTargetNode).onDragExited(repositoryContext)
        }
        activeChild = null
    }

    fun onDragMoved(repositoryContext: RepositoryContext) {
        val child = activeChild
        var newChild: AdInfo? = null

        // The current child is kept while the event's x and y still fall inside it, which avoids a
        // descendant search on every move.
        if (child != null) {
            val dragEvent = repositoryContext.value as DragEvent
            val isDragPointWithinBounds =
                BindingFactory.containsPosition(child,
                    AreaShape.packFloats(dragEvent.x, dragEvent.y)
                )

            if (isDragPointWithinBounds) {
                newChild = child
            }
        }

        if (newChild == null) {
            // A detached node skips the search. Otherwise the finder writes the first descendant
            // hit into resultRef.
            if (!node.isAttached) {
                newChild = null
            } else {
                val resultRef = Ref.ObjectRef<TraversableNode>()
                NodeTraversal.traverseDescendants(this, DropTargetFinder(resultRef, this, repositoryContext))
                newChild = resultRef.element as AdInfo?
            }
        }

        // A gained target is entered and then moved, and a lost one is exited. On a switch, the
        // new child is entered before the old one is exited. For example, with child A and the
        // pointer now over B, B gets entered and moved, then A is exited.
        if (newChild != null && child == null) {
            (newChild as DragTargetNode).onDragEntered(repositoryContext)
            (newChild as DragTargetNode).onDragMoved(repositoryContext)
        } else if (newChild == null && child != null) {
            (child as DragTargetNode).onDragExited(repositoryContext)
        } else if (newChild != child) {
            if (newChild != null) {
                (newChild as DragTargetNode).onDragEntered(repositoryContext)
                (newChild as DragTargetNode).onDragMoved(repositoryContext)
            }
            if (child != null) {
                (child as DragTargetNode).onDragExited(repositoryContext)
            }
        } else if (newChild != null) {
            ((newChild as DragTargetNode).onDragMoved(repositoryContext))
        }

        activeChild = newChild
    }

    fun onDragEnded(repositoryContext: RepositoryContext) {
        val child = activeChild
        if (child != null) {
            (child as DragTargetNode).onDragEnded(repositoryContext)
        }
    }

    override val traverseKey: Any
        get() = Collector.TRAVERSAL_KEY

    /**
     * Drops the reference without sending the child an exit event.
     */
    override fun detachChild() {
        this.activeChild = null
    }
}
