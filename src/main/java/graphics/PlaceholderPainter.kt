package graphics

/** The painter drawn in place of an image while it loads; a Compose Painter. */
typealias PlaceholderPainter = androidx.compose.ui.graphics.painter.Painter
