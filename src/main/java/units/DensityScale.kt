package units

/** The screen density and font scale that turn dp and sp into pixels. */
typealias DensityScale = androidx.compose.ui.unit.Density
