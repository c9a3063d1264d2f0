package b1

/** The screen density and font scale that convert dp and sp to pixels (Compose's Density). */
typealias b_2 = androidx.compose.ui.unit.Density

/** [dp] in pixels at this density. */
fun b_2.V(dp: androidx.compose.ui.unit.Dp): Float = dp.toPx()
