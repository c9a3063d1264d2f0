package app.ui.shape

/** The shape a card's border and background are drawn along (Compose's shape). */
typealias CornerShape = androidx.compose.ui.graphics.Shape
