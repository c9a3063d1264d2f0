/*
 * Moves a bottom sheet dialog's sheet straight to the expanded state when the dialog is shown, so
 * it opens at full height. The kind passed in does not change the outcome, because every branch
 * takes the same steps.
 */
package app.filter

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import it.mivenia.android.R

// Expands the bottom sheet as soon as its dialog is shown.
class BottomSheetExpandListener(val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        when (kind) {
            0 -> {
                // A null dialog or a dialog that is not a BottomSheetDialog makes this cast throw.
                di as BottomSheetDialog
                // If the sheet container with the Material id is not found, the safe call skips
                // the expand and nothing happens.
                di.findViewById<View?>(R.id.design_bottom_sheet)?.let {
                    BottomSheetBehavior.from(it)
                        .setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            1 -> {
                di as BottomSheetDialog
                di.findViewById<View?>(R.id.design_bottom_sheet)?.let {
                    BottomSheetBehavior.from(it)
                        .setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            else -> {
                di as BottomSheetDialog
                di.findViewById<View?>(R.id.design_bottom_sheet)?.let {
                    BottomSheetBehavior.from(it)
                        .setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        }
    }
}
