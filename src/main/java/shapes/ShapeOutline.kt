package shapes

/** The outline a shape gives for one size: a rectangle, a rounded rectangle or a path. */
typealias ShapeOutline = androidx.compose.ui.graphics.Outline
