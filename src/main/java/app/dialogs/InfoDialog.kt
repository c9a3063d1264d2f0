package app.dialogs

import androidx.fragment.app.DialogFragment

/** A dialog with an information text; its button closes it. */
class InfoDialog : DialogFragment() {

    /** Closes the dialog; state loss is allowed because the host may be going back at the same time. */
    fun close() {
        dismissAllowingStateLoss()
    }
}
