/*
 * On dialog show, either applies the owning fragment's shape to the bottom sheet view (type 0) or
 * opens the sheet of a BottomSheetDialog fully expanded (any other type).
 */
package app.ui.controls

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogShowHandler(private val delegate: Any, private val type: Int) : DialogInterface.OnShowListener {

    /**
     * Reacts to [Dialog] objects presented on the screen by hosting fragment objects.
     */
    override fun onShow(dialogInterface: DialogInterface?) {
        when(this.type) {
            0 -> {
                // A safe cast: a dialog that is not a BottomSheetDialog, or one with no sheet
                // view, is skipped.
                val d = dialogInterface as? BottomSheetDialog
                val bottomSheet = d?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    (this.delegate as BaseBottomSheetFragment).applyShapeToView(bottomSheet)
                }
            }
            else -> {
                (this.delegate as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                    // With skipCollapsed set, a sheet hidden from the expanded state skips the
                    // collapsed state and goes straight to hidden.
                    BottomSheetBehavior.from(it).apply {
                        this.skipCollapsed = true
                        this.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }
            }
        }
    }
}
