package b1

/** [dp] in pixels at this density. */
fun androidx.compose.ui.unit.Density.V(dp: androidx.compose.ui.unit.Dp): Float = dp.toPx()
