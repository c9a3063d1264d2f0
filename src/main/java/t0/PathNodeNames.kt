package t0

import androidx.compose.ui.graphics.vector.PathNode

/*
 * Path commands of vector images under the short names the composer-level code of the messaging
 * icons builds them by.
 */

/** A vertical line to a y position. */
typealias z_2 = PathNode.VerticalTo

/** A cubic Bézier curve through two control points to an end point. */
typealias j_2 = PathNode.CurveTo
