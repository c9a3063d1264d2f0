package app.sheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet with an information text; its button closes it. */
class InfoSheet : BottomSheetDialogFragment() {

    /** Closes the sheet; state loss is allowed because the host may be going back at the same time. */
    fun close() {
        dismissAllowingStateLoss()
    }
}
