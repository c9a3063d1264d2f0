/*
 * Auction documents feature section whose title and line limit are both supplied by the caller.
 */
package ad.detail

import app.ui.model2.StringValue

data class DocsSection(
    val docs: List<Any>,
    override val title: StringValue,
    override val maxLines: Int
) : FeatureSection(AdSectionType.AUCTION_DOCS), TitledSection, MaxLinesSection {

    override fun toString(): String {
        return "Docs(docs=$docs, title=$title, maxLines=$maxLines)"
    }
}
