package units

/** The layout direction, left to right or right to left, as the popups name it. */
typealias Direction = androidx.compose.ui.unit.LayoutDirection
