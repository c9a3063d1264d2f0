package app.ui.controls

import android.view.View
import it.mivenia.android.ad.detail.advertiser.presentation.CallAgencyActivity

/**
 * Closes the call agency sheet; [kind] tells the view it is set on: 0 the dimmed overlay around
 * the sheet, 1 the close button of the sheet's toolbar.
 */
class CloseClickListener(
    private val activity: CallAgencyActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.closeSheet()
    }
}
