package shapes

/** A Compose graphics path. */
typealias ShapePath = androidx.compose.ui.graphics.Path
