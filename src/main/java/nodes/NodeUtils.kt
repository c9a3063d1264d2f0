package nodes

import draw.DrawNode

/** Helpers for drawing nodes. */
object NodeUtils {

    /** The owner [node] is attached to; a detached node is an error. */
    @JvmStatic
    fun requireOwner(node: DrawNode): DrawNode.Owner =
        checkNotNull(node.owner) { "This node is not attached to an owner" }
}
