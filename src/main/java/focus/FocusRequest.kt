package focus

/**
 * A move of focus as Compose asks for it (next, previous, left, right, up, down, enter, exit); its
 * number is read with [app.callbacks.value].
 */
typealias FocusRequest = androidx.compose.ui.focus.FocusDirection
