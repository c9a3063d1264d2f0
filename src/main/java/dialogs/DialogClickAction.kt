package dialogs

import android.content.DialogInterface

/**
 * A dialog button that only closes the dialog; [kind] tells which dialog's button it is (2 is the
 * location permission rationale's cancel button).
 */
class DialogClickAction(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
