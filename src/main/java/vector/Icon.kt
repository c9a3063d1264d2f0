package vector

/** A vector image drawn as an icon. */
typealias Icon = androidx.compose.ui.graphics.vector.ImageVector
