package app.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.compat.DialogParams
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Alert dialog builder whose parts can also be set through [params]; the parts set there are
 * applied when the dialog is built.
 */
class AlertBuilder(context: Context) : MaterialAlertDialogBuilder(context) {
    val params = DialogParams(context)

    override fun create(): AlertDialog {
        params.title?.let { setTitle(it) }
        params.message?.let { setMessage(it) }
        params.positiveButtonText?.let { setPositiveButton(it, params.positiveButtonListener) }
        params.negativeButtonText?.let { setNegativeButton(it, params.negativeButtonListener) }
        return super.create()
    }
}
