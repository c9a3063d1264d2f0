/*
 * Auction sub-property section whose title is a MainFeaturesTitle rather than a StringValue, with
 * a line limit supplied by the caller.
 */
package ad.detail

import app.ui.model2.MainFeaturesTitle

data class SubAdsSection(
    val ads: List<Any>,
    override val title: MainFeaturesTitle,
    override val maxLines: Int
) : FeatureSection(AdSectionType.AUCTION_SUB_PROPERTIES), TitledSection, MaxLinesSection {

    override fun toString(): String {
        return "SubAds(ads=$ads, title=$title, maxLines=$maxLines)"
    }
}
