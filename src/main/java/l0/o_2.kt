package l0

/** Compose's focus requester, under the name these callers use. */
typealias o_2 = androidx.compose.ui.focus.FocusRequester
