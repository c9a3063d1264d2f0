package app.dragdrop

import androidx.compose.ui.node.DelegatableNode

/**
 * A modifier node that takes part in drag and drop; [detachChild] forgets the child node that was
 * under the drag point.
 */
interface AdInfo : DelegatableNode {

    fun detachChild()
}
