package ad.detail

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.lanmeren.listeners.ThreeTextRowView
import app.ui.binding.AdDetailFormBinding
import app.ui.binding.AdDetailSummaryBinding
import app.ui.binding.PolymorphicBinding
import com.airbnb.lottie.LottieAnimationView
import it.mivenia.android.R
import it.mivenia.android.ad.detail.summary.presentation.AdDetailInfoView
import it.mivenia.android.ad.detail.summary.presentation.AdDetailSummaryView
import it.mivenia.android.ad.detail.summary.presentation.DetailInfo
import it.mivenia.android.ad.detail.toolbar.presentation.AdDetailToolbar
import it.mivenia.android.widget.AppPlaceholderTextView
import it.mivenia.android.widget.DiscountedPriceView

/*
 * The views of the ad detail under the names the detail presenter reads them by; each one is the
 * view (or binding slot) that the view's own layout holds for it.
 */

/** The title block of the toolbar: the ad's title, price and characteristics in three rows. */
val AdDetailToolbar.titleView: ThreeTextRowView
    get() = progressView

/** The first row of the toolbar's title block: the ad's title. */
val PolymorphicBinding.title: TextView
    get() = label as TextView

/** The second row of the toolbar's title block: the ad's price. */
val PolymorphicBinding.price: TextView
    get() = itemView as TextView

/** The third row of the toolbar's title block: the ad's characteristics. */
val PolymorphicBinding.characteristics: TextView
    get() = extra as TextView

/** The top padding the summary takes when it is bound as usual: the parent's spacing. */
val AdDetailSummaryView.defaultTopPadding: Int
    get() = resources.getDimensionPixelSize(R.dimen.start_end_spacing)

/** The top padding of the summary of an auction: the spacing between sections. */
val AdDetailSummaryView.auctionTopPadding: Int
    get() = resources.getDimensionPixelSize(R.dimen.section_spacing)

/** Lays the summary out for an auction, which shows no price list. */
fun AdDetailSummaryView.applyAuctionLayout() = hidePrices()

/** The summary's content: title, price, info row and address, bound by the summary view. */
val AdDetailFormBinding.content: AdDetailSummaryBinding
    get() = formFirstField as AdDetailSummaryBinding

/** The price text of the summary, a placeholder while the price is not known. */
val AdDetailSummaryBinding.placeholder: AppPlaceholderTextView
    get() = adSummaryPlaceholderTextView as AppPlaceholderTextView

/** The row holding the address lines and the map icon; clicked to open the map. */
val AdDetailSummaryBinding.addressContainer: ViewGroup
    get() = adSummaryInfoRow as ViewGroup

/** The first line of the address. */
val AdDetailSummaryBinding.address: TextView
    get() = adSummaryTitleTextView

/** The second line of the address. */
val AdDetailSummaryBinding.secondaryAddress: TextView
    get() = adSummarySubtitleTextView as TextView

/** The icon shown beside the address when the ad has a map. */
val AdDetailSummaryBinding.mapIcon: ImageView
    get() = adSummaryIconView as ImageView

/** The map pin animation beside the address. */
val AdDetailSummaryBinding.mapAnimation: LottieAnimationView
    get() = adSummaryAnimationView as LottieAnimationView

/** The row of the ad's main details (rooms, surface, floor...). */
val AdDetailSummaryBinding.info: AdDetailInfoView
    get() = adSummaryBadgeView as AdDetailInfoView

/** The start price and discount of a discounted ad. */
val AdDetailSummaryBinding.discountedPrice: DiscountedPriceView
    get() = adSummaryPriceView as DiscountedPriceView

/** Shows the ad's main details in the info row. */
fun AdDetailInfoView.bind(data: List<DetailInfo>) = setDetailInfos(data)

