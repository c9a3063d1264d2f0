package geometry

/** A 2D position in pixels, packed into one long, as the gesture and drag state keep it. */
typealias Offset = androidx.compose.ui.geometry.Offset
