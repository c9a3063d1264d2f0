package profile

import android.content.DialogInterface

/**
 * Closes the dialog whose button was pressed; [kind] tells the dialogs apart.
 */
class DismissListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
