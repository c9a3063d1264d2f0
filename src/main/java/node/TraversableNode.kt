package node

/** A modifier node that finds the nodes of its own kind (same traverse key) up or down the tree. */
typealias TraversableNode = androidx.compose.ui.node.TraversableNode
