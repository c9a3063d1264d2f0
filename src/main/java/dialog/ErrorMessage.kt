package dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Builder of the error dialogs shown when a page or a lookup fails, with the button setters the
 * error screens call.
 */
class ErrorMessage(context: Context) : MaterialAlertDialogBuilder(context) {

    /** Sets the positive button; [onClick] receives the dialog and the button that was pressed. */
    fun positiveButton(@StringRes textId: Int, onClick: (DialogInterface, Int) -> Unit): ErrorMessage {
        setPositiveButton(textId) { dialog, which -> onClick(dialog, which) }
        return this
    }

    /**
     * Sets the positive button; [listener] gets the pressed button view, and a null listener only
     * dismisses the dialog.
     */
    fun setPositiveButton(@StringRes textId: Int, listener: View.OnClickListener?): ErrorMessage {
        setPositiveButton(textId) { dialog, which ->
            listener?.onClick((dialog as AlertDialog).getButton(which))
        }
        return this
    }
}
