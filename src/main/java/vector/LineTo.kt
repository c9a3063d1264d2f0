/*
 * Lets this package refer to Compose's absolute straight line path node as LineTo.
 */
package vector

typealias LineTo = androidx.compose.ui.graphics.vector.PathNode.LineTo
