package l0

/** The direction focus moves in (next, previous, up, down, ...). */
typealias b_2 = androidx.compose.ui.focus.FocusDirection
