package app.callbacks

/**
 * Host of a [MultiSelectDialogFragment]: the parent fragment, or else the activity, hears of every
 * change of the selection and of the dialog being cancelled.
 */
interface DialogListener {

    /** The dialog was closed without confirming. */
    fun onCancel()

    /** The "any value" box was checked or unchecked. */
    fun onSelectionChanged(isChecked: Boolean)

    /** A box of the list changed: its data id, its name and whether it is checked now. */
    fun onSelectionChanged(checkbox: Triple<String?, String?, Boolean>)
}
