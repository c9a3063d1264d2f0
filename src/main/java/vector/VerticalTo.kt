/*
 * Lets this package refer to Compose's absolute vertical line path node as VerticalTo.
 */
package vector

typealias VerticalTo = androidx.compose.ui.graphics.vector.PathNode.VerticalTo
