// The layout node and its modifier chain are internal to Compose UI.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package F0

/** A node of the Compose layout tree, as the session-replay capture walks it. */
typealias RankedItem = androidx.compose.ui.node.LayoutNode

/** The chain of modifier nodes of a layout node, with its inner and outer coordinators. */
typealias NodeChain = androidx.compose.ui.node.NodeChain
