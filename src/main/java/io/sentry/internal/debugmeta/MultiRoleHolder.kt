package io.sentry.internal.debugmeta

import android.view.View
import it.mivenia.android.ad.detail.summary.presentation.AdDetailSummaryView
import it.mivenia.android.ad.domain.model.Ad

/**
 * The helper bound to an ad's summary view ([b]): the detail presenter sets the ad to show ([c])
 * and asks it to bind the ad's price ([G]); the address, details and discount are bound by the
 * presenter itself.
 */
class MultiRoleHolder(@JvmField val b: View) {

    /** The ad the summary shows; null until the presenter sets it. */
    @JvmField
    var c: Any? = null

    /**
     * Binds the ad's price to the summary: its formatted label as the main price (null clears it).
     * The ad gives no separate price list, so the list of other prices is hidden. Does nothing
     * while no ad is set.
     */
    fun G() {
        val ad = c as? Ad ?: return
        val summaryView = b as AdDetailSummaryView
        summaryView.setPriceText(ad.prezzo_formatted_label)
        summaryView.hidePrices()
    }
}
