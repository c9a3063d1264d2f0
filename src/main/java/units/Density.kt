package units

typealias Density = androidx.compose.ui.unit.Density

/** A density of [density] pixels per dp and a font scale of [fontScale]. */
fun Density(density: Float, fontScale: Float): Density = androidx.compose.ui.unit.Density(density, fontScale)
