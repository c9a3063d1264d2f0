package m0

import androidx.compose.ui.geometry.Rect

/*
 * The sides of a rectangle under the names the app's code reads them by.
 */

/** The left edge. */
val Rect.a: Float
    get() = left

/** The top edge. */
val Rect.b: Float
    get() = top

/** The right edge. */
val Rect.c: Float
    get() = right

/** The bottom edge. */
val Rect.d: Float
    get() = bottom
