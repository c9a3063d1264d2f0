/*
 * Auction deposit feature section with a title and a fixed one-line limit. hashCode folds
 * features, title and maxLines together, multiplying by 31 at each step.
 */
package ad.detail

import app.ui.model2.StringValue

data class DepositSection(
    val features: List<Any>,
    override val title: StringValue
) : FeatureSection(AdSectionType.AUCTION_DEPOSIT), TitledSection, MaxLinesSection {
    override val maxLines: Int = 1

    override fun hashCode(): Int {
        var result = features.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + maxLines
        return result
    }

    override fun toString(): String {
        return "Deposit(features=$features, title=$title, maxLines=$maxLines)"
    }
}
