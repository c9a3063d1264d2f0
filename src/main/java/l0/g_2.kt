package l0

/** Compose's focus manager, under the name these callers use. */
typealias g_2 = androidx.compose.ui.focus.FocusManager
