package units

/** The screen density and font scale, as the popups read them from the composition. */
typealias UnitDensity = androidx.compose.ui.unit.Density
