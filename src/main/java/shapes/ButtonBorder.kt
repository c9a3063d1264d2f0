package shapes

/** The outline shape of a surface, as the sheet layout code names it. */
typealias ButtonBorder = androidx.compose.ui.graphics.Shape
