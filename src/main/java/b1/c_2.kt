package b1

import androidx.compose.ui.unit.Density

/** The density of a screen with [density] pixels per dp and a text scale of [fontScale], as Compose reads it. */
fun c_2(density: Float, fontScale: Float): Density = Density(density, fontScale)
