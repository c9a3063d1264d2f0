package geometry

/** A width and height in pixels, Compose's [androidx.compose.ui.geometry.Size]. */
typealias SizeValue = androidx.compose.ui.geometry.Size
