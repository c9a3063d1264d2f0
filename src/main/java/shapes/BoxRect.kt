package shapes

/** A rectangle in pixels: left, top, right and bottom. */
typealias BoxRect = androidx.compose.ui.geometry.Rect
