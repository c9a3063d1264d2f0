/*
 * Auction detail-sales feature section with a title and a fixed two-line limit. hashCode folds
 * sales, title and maxLines together, multiplying by 31 at each step.
 */
package ad.detail

import app.ui.model2.StringValue

data class DetailSalesSection(
    val sales: List<Any>,
    override val title: StringValue
) : FeatureSection(AdSectionType.AUCTION_DETAIL_SALES), TitledSection, MaxLinesSection {
    override val maxLines: Int = 2

    override fun hashCode(): Int {
        var result = sales.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + maxLines
        return result
    }

    override fun toString(): String {
        return "DetailSales(sales=$sales, title=$title, maxLines=$maxLines)"
    }
}
