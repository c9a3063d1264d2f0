package app.compat

import android.content.Context
import android.content.DialogInterface

/** Parts of an alert dialog, set one by one before the dialog is built. */
class DialogParams(val context: Context) {
    var title: CharSequence? = null
    var message: CharSequence? = null
    var positiveButtonText: CharSequence? = null
    var positiveButtonListener: DialogInterface.OnClickListener? = null
    var negativeButtonText: CharSequence? = null
    var negativeButtonListener: DialogInterface.OnClickListener? = null
}
