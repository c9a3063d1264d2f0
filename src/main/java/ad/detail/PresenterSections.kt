package ad.detail

import app.ui.model2.StringValue
import text.StringResource

/*
 * AdDetailPresenter builds its sections under these names; each is the section class of the same
 * kind.
 */

typealias SectionType = AdSectionType

typealias NotesSection = Note

typealias BannersSection = BannersTop

typealias FloorPlansSection = Plans

typealias BannerListItem = BannerList

typealias ImagePreviewSection = MediaPreview

typealias MortgageSection = Mortgage

typealias AdvPromoSection = AdvertisingSection

typealias AuctionSection = SubAdsSection

typealias SalesSection = DetailSalesSection

typealias ModDepSection = DepositSection

typealias DocumentsSection = DocsSection

typealias SubPropertiesItem = SubProperties

/**
 * Coworking section with the default line limit and the given click action.
 */
fun CoWorkingsItem(portions: List<Any>, title: text.ResourceText, onItemClick: app.callbacks.ReferenceDispatcher) =
    CoWorkings(portions, title, onItemClick = onItemClick)

/**
 * Rows of one extended auction detail, such as the lot detail or the procedure, shown under its title.
 */
class RowItem(
    type: AdSectionType,
    val items: List<Any>,
    override val title: StringValue,
) : FeatureSection(type), TitledSection

/**
 * Properties suggested next to the ad, cut to maxLines rows until expanded.
 */
data class SuggestedPropertiesSection(
    val ads: List<Any>,
    val title: StringResource,
    override val maxLines: Int,
) : AdSection(AdSectionType.SUGGESTED_ADS), MaxLinesSection
