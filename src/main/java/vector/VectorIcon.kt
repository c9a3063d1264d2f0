package vector

/** A vector image drawn as an icon. */
typealias VectorIcon = androidx.compose.ui.graphics.vector.ImageVector
