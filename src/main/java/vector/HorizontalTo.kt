/*
 * Lets this package refer to Compose's absolute horizontal line path node as HorizontalTo.
 */
package vector

typealias HorizontalTo = androidx.compose.ui.graphics.vector.PathNode.HorizontalTo
