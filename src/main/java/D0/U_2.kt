package D0

/** The scope a layout places its children in, as the empty placement blocks take it. */
typealias U_2 = androidx.compose.ui.layout.Placeable.PlacementScope
