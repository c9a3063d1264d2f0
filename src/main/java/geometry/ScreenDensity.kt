package geometry

/** The density of a screen and its font scale, converting dp and sp to pixels. */
typealias ScreenDensity = androidx.compose.ui.unit.Density
