/*
 * Lets this package refer to Compose's path node that starts a new contour at an absolute point as
 * MoveTo.
 */
package vector

typealias MoveTo = androidx.compose.ui.graphics.vector.PathNode.MoveTo
