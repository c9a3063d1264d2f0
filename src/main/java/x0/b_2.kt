package x0

/** Compose's key event, under the name these callers use. */
typealias b_2 = androidx.compose.ui.input.key.KeyEvent
