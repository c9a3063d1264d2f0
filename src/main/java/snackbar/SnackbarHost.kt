package snackbar

import messages.SnackbarMessage

/**
 * A screen that can show and dismiss snackbars for its fragments.
 */
interface SnackbarHost {

    fun dismissSnackbar()

    fun showSnackbar(message: SnackbarMessage, onAction: (SnackbarMessage) -> Unit, onDismiss: () -> Unit)
}
