package T0

/** Turns a font family, weight and style into a loaded typeface. */
typealias i_2 = androidx.compose.ui.text.font.FontFamily.Resolver
