package app.adapters

import android.widget.TextView
import app.ui.binding.AdDetailSummaryBinding
import it.mivenia.android.widget.DiscountedPriceView

/*
 * The views of an ad summary row ([app.view.AdRowView] kind 1), under the names the list adapter
 * reads them by.
 */

/** The price badge. */
internal val AdDetailSummaryBinding.summaryBadge: TextView
    get() = adSummaryBadgeView as TextView

/** The start and discounted price, shown for a discounted ad. */
internal val AdDetailSummaryBinding.summaryPriceView: DiscountedPriceView
    get() = adSummaryPriceView as DiscountedPriceView
