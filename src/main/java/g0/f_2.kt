package g0

/** Compose's vertical alignment under the name the picker's list code uses. */
typealias f_2 = androidx.compose.ui.Alignment.Vertical
