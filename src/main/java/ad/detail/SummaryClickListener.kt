package ad.detail

import android.view.View
import it.mivenia.android.ad.detail.summary.presentation.AdDetailSummaryView

/**
 * Clicks on the summary of an ad's detail page; [kind] 6 is the address, which opens the ad's map
 * through the summary's address map listener. Other kinds have no summary action.
 */
class SummaryClickListener(
    private val summaryView: AdDetailSummaryView,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 6) {
            summaryView.addressMapClickListener?.invoke()
        }
    }
}
