package m0

/** A rectangle in float coordinates. */
typealias d_2 = androidx.compose.ui.geometry.Rect
