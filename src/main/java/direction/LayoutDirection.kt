package direction

/** The layout direction, left to right or right to left. */
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
