package snackbar

import app.common.CommonUtils
import app.main.ListCallbacks
import messages.SnackbarMessage

/**
 * A screen that can show and dismiss snackbars for its fragments. Fragments reach it as the
 * [ListCallbacks] of their host, so those calls go to the snackbar.
 */
interface SnackbarHost : ListCallbacks {
    fun dismissSnackbar()
    fun showSnackbar(message: SnackbarMessage, onAction: (SnackbarMessage) -> Unit, onDismiss: () -> Unit)

    override fun showItemsDialog(ListDto: CommonUtils, onItemClick: ((CommonUtils) -> Unit)?, onDismiss: (() -> Unit)?) {
        showSnackbar(ListDto, onItemClick ?: {}, onDismiss ?: {})
    }

    override fun onDismiss() {
        dismissSnackbar()
    }
}
