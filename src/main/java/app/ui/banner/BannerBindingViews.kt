package app.ui.banner

import android.view.View
import android.widget.ImageView
import app.ui.binding.AdDetailSummaryBinding

/*
 * The views of the banner layout (view_banner, [AdDetailSummaryBinding] kind 1) that its other
 * kinds hold as other views, under the names the banner reads them by.
 */

/** The bordered container of the banner. */
internal val AdDetailSummaryBinding.summaryPriceView: View
    get() = adSummaryPriceView

/** The banner image. */
internal val AdDetailSummaryBinding.summaryBadge: ImageView
    get() = adSummaryBadgeView as ImageView
