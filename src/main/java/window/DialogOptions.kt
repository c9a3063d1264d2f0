package window

/** The window options of a dialog (dismiss on back or outside click, secure flag, ...). */
typealias DialogOptions = androidx.compose.ui.window.DialogProperties
