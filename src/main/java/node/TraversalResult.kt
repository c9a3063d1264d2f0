/*
 * The action a traversal block returns: continue, skip the subtree, or stop.
 */
package node

import androidx.compose.ui.node.TraversableNode

typealias TraversalResult = TraversableNode.Companion.TraverseDescendantsAction
