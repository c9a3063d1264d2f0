package focus

/** The focus state of a Compose node (focused, has a focused child, captured); Compose's FocusState. */
typealias FocusState = androidx.compose.ui.focus.FocusState
