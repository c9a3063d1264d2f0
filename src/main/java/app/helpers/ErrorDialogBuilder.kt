package app.helpers

import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Builder of error dialogs; besides the Material builder's setters it has short ones that read
 * like the dialog's parts.
 */
class ErrorDialogBuilder(context: Context) : MaterialAlertDialogBuilder(context) {
    fun title(title: CharSequence?): ErrorDialogBuilder = apply { setTitle(title) }

    fun title(titleId: Int): ErrorDialogBuilder = apply { setTitle(titleId) }

    fun message(message: CharSequence?): ErrorDialogBuilder = apply { setMessage(message) }

    fun message(messageId: Int): ErrorDialogBuilder = apply { setMessage(messageId) }

    fun cancelable(cancelable: Boolean): ErrorDialogBuilder = apply { setCancelable(cancelable) }

    fun positiveButton(textId: Int, listener: DialogInterface.OnClickListener?): ErrorDialogBuilder =
        apply { setPositiveButton(textId, listener) }

    /** Shows the dialog as it has been set up. */
    fun commit() {
        show()
    }
}
