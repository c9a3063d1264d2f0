package shapes

/** An outline drawn by any path. */
typealias PathOutline = androidx.compose.ui.graphics.Outline.Generic
