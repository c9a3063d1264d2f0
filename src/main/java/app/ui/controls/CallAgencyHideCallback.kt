package app.ui.controls

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import it.mivenia.android.ad.detail.advertiser.presentation.CallAgencyActivity

/**
 * Closes the call-agency screen once its bottom sheet has been hidden: the exit animation runs
 * from the bottom when the sheet reaches [BottomSheetBehavior.STATE_HIDDEN].
 */
class CallAgencyHideCallback(
    private val activity: CallAgencyActivity,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            activity.createExitAnimator(true).start()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
