package ui

import collection.RankedItemVector

/**
 * A node of a tree of placed items: it knows whether it is placed, keeps its children in order
 * and can be reset, for instance before the tree is laid out again from scratch.
 */
open class RankedItem {

    /** Whether the node has been placed in the last layout pass. */
    var isPlaced: Boolean = false

    private val children = RankedItemVector(arrayOfNulls(16))

    /** The children of this node, in order. */
    fun getChildren(): RankedItemVector = children

    /** Drops what the node computed in earlier passes; the node's own state is kept. */
    open fun onReset() {
    }
}
