package t0

/** Compose's vector image, as cached by the app's lazily built icons. */
typealias e_2 = androidx.compose.ui.graphics.vector.ImageVector
