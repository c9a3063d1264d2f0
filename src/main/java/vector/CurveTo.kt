/*
 * Lets this package refer to Compose's absolute cubic Bézier path node as CurveTo.
 */
package vector

typealias CurveTo = androidx.compose.ui.graphics.vector.PathNode.CurveTo
