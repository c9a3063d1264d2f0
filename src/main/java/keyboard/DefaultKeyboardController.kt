package keyboard

/**
 * The keyboard controller that Compose hands out for the current text input (LocalSoftwareKeyboardController);
 * same type as [KeyboardController].
 */
typealias DefaultKeyboardController = androidx.compose.ui.platform.SoftwareKeyboardController
