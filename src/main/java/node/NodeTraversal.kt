package node

import androidx.compose.ui.node.traverseDescendants

/** Walks the modifier node tree. */
object NodeTraversal {

    /**
     * Visits the descendants of [node] that share its traverse key, depth first; [block] decides
     * after each one whether to go on, skip that node's subtree or stop.
     */
    @JvmStatic
    fun traverseDescendants(node: TraversableNode, block: (TraversableNode) -> TraversalResult) {
        node.traverseDescendants(block)
    }
}
