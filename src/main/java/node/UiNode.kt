package node

/**
 * A node of a view tree built by a composition: its [children] in order, and the [owner] it is
 * attached to (null while detached).
 */
open class UiNode {
    val children: MutableList<UiNode> = ArrayList()
    var owner: Owner? = null

    /** Detaches and drops all the children of this node. */
    fun removeAll() {
        for (child in children) {
            child.owner = null
        }
        children.clear()
    }

    /** The host a node tree is attached to. */
    interface Owner {
        /** Called when a batch of changes to the tree has been applied. */
        fun t()
    }
}
