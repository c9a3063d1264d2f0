// The layout node tree and the modifier chain links are internal to Compose UI.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package F0

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.requireLayoutNode
import W.d_2

/** Walk helpers over the modifier nodes of the layout tree, used by the focus invalidation pass. */
object o_2 {

    /** Pushes the head node of each layout child of [node]'s layout node, last child first. */
    @JvmStatic
    fun a(stack: d_2<Modifier.Node>, node: Modifier.Node) {
        val children = node.requireLayoutNode()._children
        for (i in children.size - 1 downTo 0) {
            stack.b(children[i].nodes.head)
        }
    }

    /** Takes the last node off [stack], or null when there is no stack or it is empty. */
    @JvmStatic
    fun b(stack: d_2<Modifier.Node>?): Modifier.Node? =
        if (stack == null || !stack.l()) null else stack.n(stack.c - 1)
}
