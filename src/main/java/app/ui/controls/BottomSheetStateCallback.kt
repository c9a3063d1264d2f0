package app.ui.controls

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import it.mivenia.android.ad.detail.advertiser.presentation.CallAgencyActivity

/**
 * Follows the bottom sheet of the call agency screen: the toolbar sticks to the sheet while it is
 * fully expanded and is released otherwise; a sheet hidden by the user closes the screen.
 */
class BottomSheetStateCallback(
    private val activity: CallAgencyActivity,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> activity.attachToolbar()
            BottomSheetBehavior.STATE_HIDDEN -> activity.closeSheet()
            else -> activity.detachToolbar()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Only the settled states matter.
    }
}
