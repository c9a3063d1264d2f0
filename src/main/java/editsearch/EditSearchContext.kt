package editsearch

import app.search.alerts.EditSearchViewModel

/**
 * What the edit-search dialog's buttons act on: [viewModel] holds the search being edited, and
 * [onDismiss] closes the dialog. The save button saves, then dismisses; the delete button deletes.
 */
class EditSearchContext(
    private val viewModel: EditSearchViewModel,
    private val onDismiss: () -> Unit,
) {

    /** Stores the search being edited with its alert switches as they are now. */
    fun save() = viewModel.saveAlertsPreferences()

    /** Closes the dialog. */
    fun dismiss() = onDismiss()

    /** Deletes the search being edited. */
    fun performDelete() = viewModel.deleteSearch()
}
