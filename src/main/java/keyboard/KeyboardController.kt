package keyboard

/** Shows and hides the software keyboard for Compose text input; Compose's SoftwareKeyboardController. */
typealias KeyboardController = androidx.compose.ui.platform.SoftwareKeyboardController
