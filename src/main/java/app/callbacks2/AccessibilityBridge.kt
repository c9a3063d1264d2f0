package app.callbacks2

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * The bridge between a compose view's semantics nodes and the platform accessibility services:
 * it maps node ids to virtual view ids, keeps the focused node, the nodes currently on screen and
 * the scroll ranges last reported for each node, and tells the services of subtree changes.
 */
interface AccessibilityBridge {
    /** The view hosting the nodes. */
    val view: View

    /** The virtual view id of the node that holds accessibility focus. */
    val focusedViewId: Int

    /** The node info handed out for the focused node, null when none was handed out. */
    val focusedNodeInfo: FocusedNode?

    /** The horizontal scroll ranges last reported, by virtual view id. */
    val horizontalRanges: MutableMap<Int, ScrollAxisRange>

    /** The vertical scroll ranges last reported, by virtual view id. */
    val verticalRanges: MutableMap<Int, ScrollAxisRange>

    /** The virtual view id of semantics node [nodeId]; the root node has the host view's id. */
    fun virtualViewIdOf(nodeId: Int): Int

    /** The nodes currently on screen, by virtual view id. */
    fun currentNodes(): Map<Int, NodeEntry>

    /** The bounds of [entry] in screen coordinates. */
    fun boundsInScreen(entry: NodeEntry): Rect

    /** Tells the accessibility services that the subtree under [layoutElement] changed. */
    fun notifySubtreeChanged(layoutElement: Any)

    /** The node info of the focused node. */
    class FocusedNode(val info: AccessibilityNodeInfoCompat)

    /** One node on screen: its semantics [node], null once it left the tree. */
    class NodeEntry(val node: Node?)

    /** A semantics node: its id and the layout element it belongs to. */
    class Node(val id: Int, val layoutElement: Any?)
}
