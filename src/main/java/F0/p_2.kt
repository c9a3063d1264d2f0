package F0

/** A modifier node that delegates to other nodes, under the name the focus invalidation pass uses. */
typealias p_2 = androidx.compose.ui.node.DelegatingNode
