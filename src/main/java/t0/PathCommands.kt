package t0

import androidx.compose.ui.graphics.vector.PathNode

/*
 * Path commands of vector images, under the names the composer-level code of the app's checkbox
 * uses.
 */

/** Moves the pen to ([x], [y]) without drawing. */
fun m(x: Float, y: Float): PathNode = PathNode.MoveTo(x, y)

/** Draws a straight line to ([x], [y]). */
fun l(x: Float, y: Float): PathNode = PathNode.LineTo(x, y)
