package contact

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet of the contact flow that its close button dismisses. */
open class ContactSheet : BottomSheetDialogFragment() {

    /** Dismisses the sheet, also when its state was already saved. */
    fun close() {
        dismissAllowingStateLoss()
    }
}
