package units

/** Left-to-right or right-to-left layout. */
typealias LayoutDir = androidx.compose.ui.unit.LayoutDirection
