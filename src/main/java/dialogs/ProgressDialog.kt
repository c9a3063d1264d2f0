package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import it.mivenia.android.R

/**
 * An indeterminate progress dialog over [context], built on first [show] and reused afterwards.
 * When [cancelable] is false the user cannot back out of it; only [dismiss] closes it.
 */
class ProgressDialog(private val context: Context, private val cancelable: Boolean) {

    private var dialog: AlertDialog? = null

    /** Whether the dialog is on screen. */
    val isShowing: Boolean
        get() = dialog?.isShowing == true

    /** Shows the dialog, creating it the first time. */
    fun show() {
        val current = dialog ?: MaterialAlertDialogBuilder(context)
            .setCancelable(cancelable)
            .setView(R.layout.progress_dialog_custom_no_title)
            .create()
            .also { dialog = it }
        if (!current.isShowing) {
            current.show()
        }
    }

    /** Hides the dialog if it is showing; the instance is kept for the next [show]. */
    fun dismiss() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }
}
