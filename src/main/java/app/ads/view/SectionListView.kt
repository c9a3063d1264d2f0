/*
 * Lays out AdListItem sections as cards below a tagged separator, which is the only view hide()
 * touches. There is one card per row on phones and two on large screens. bindSections clears
 * earlier rows and turns each item into an AdCardView. A mortgage links item is first converted
 * into an AdCard built from fixed strings, an icon and its two URLs. Every card's link buttons
 * report clicks through BannerClickListener, and the callback used depends on the item's kind.
 */
package app.ads.view

import ad.detail.EnergyClassView
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.callbacks.LongRecord
import app.listings.AdCard
import app.listings.AdListItem
import app.listings.Link
import app.listings.MortgageLinks
import app.listings.ResourceImage
import app.listings.UrlImage
import app.ui.binding.AdDetailButtonBinding
import coil.load
import dimens.dimenLazy
import it.mivenia.android.R
import kotlin.math.ceil
import kotlin.math.roundToInt
import screen.isLargeScreen

class SectionListView(
    context: Context
) : LinearLayout(context, null, 0), EnergyClassView {

    private val sectionVMargin by dimenLazy(dimenRes = R.dimen.spacingL)
    private val sectionHMargin by dimenLazy(dimenRes = R.dimen.spacingS)
    private val innerHMargin by dimenLazy(dimenRes = R.dimen.spacingBase)

    init {
        orientation = VERTICAL

        // Child 0 stays the separator for the life of the view. bindSections removes only the
        // children after it.
        LayoutInflater.from(context).inflate(R.layout.view_list_separator, this, false).also {
            it.tag = "separator"
            addView(it)
        }
    }

    fun bindSections(data: ArrayList<AdListItem>, onMortgageButtonClick: LongRecord, onButtonClick: LongRecord) {
        if (childCount > 1) {
            removeViews(1, childCount - 1)
        }

        val isTablet = context.isLargeScreen()
        val sectionPerRow = if (isTablet) 2 else 1
        // Example: 5 sections on a tablet give ceil(2.5) = 3 rows. The last row holds one card at
        // half width, because weightSum is 2 and each card has weight 1.
        val rowCount = ceil(data.size / sectionPerRow.toFloat()).roundToInt()

        var dataIndex = 0
        for (idx in 0 until rowCount) {
            val isLast = idx == rowCount - 1

            LinearLayout(context).apply row@{
                weightSum = sectionPerRow.toFloat()
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                ).apply { setMargins(0, sectionVMargin, 0, if (isLast) sectionVMargin else 0) }

                for (rIdx in 0 until sectionPerRow) {
                    if (dataIndex < data.size) {
                        val section = data[dataIndex++]

                        // Clicks on mortgage cards go to onMortgageButtonClick and clicks on other
                        // cards go to onButtonClick. The when yields the new card view, which
                        // apply then sizes and adds to the current row.
                        when (section) {
                            is MortgageLinks -> AdCard(
                                title = context.getString(R.string.ad_mortgage_section_title),
                                body = context.getString(R.string.ad_mortgage_section_body),
                                image = ResourceImage(R.drawable.ic_section_mutui),
                                variant = null,
                                links = listOf(
                                    Link(
                                        label = context.getString(R.string.ad_mortgage_section_first_link),
                                        url = section.leftUrl
                                    ),
                                    Link(
                                        label = context.getString(R.string.ad_mortgage_section_second_link),
                                        url = section.rightUrl
                                    )
                                )
                            ).createSection(onButtonClick = onMortgageButtonClick)

                            is AdCard -> section.createSection(onButtonClick = onButtonClick)
                        }.apply {
                            val isFirst = rIdx == 0
                            // The first slot's left side and the last slot's right side take the
                            // section margin, while sides between two cards take the inner margin.
                            val rightMargin = (rIdx == sectionPerRow - 1)

                            layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply {
                                setMargins(
                                    if (isFirst) sectionHMargin else innerHMargin, 0,
                                    if (rightMargin) sectionHMargin else innerHMargin, 0
                                )
                            }

                            this@row.addView(this)
                        }
                    }
                }

                this@SectionListView.addView(this)
            }
        }
    }

    /**
     * Builds a card from this AdCard. The title and body go into the two text views. The image
     * comes from a drawable resource or is loaded from a URL. Each link becomes an action button
     * whose click sends the link's position and URL to onButtonClick. For a mortgage card, the
     * left URL is position 0 and the right URL is position 1.
     */
    private fun AdCard.createSection(onButtonClick: (Int, String) -> Unit): AdCardView =
        AdCardView(context).apply card@{
            binding.apply {
                filterLayout.text = title
                filterButton.text = body

                image.apply {
                    when (val cardImage = this@createSection.image) {
                        is ResourceImage -> setImageResource(cardImage.resId)

                        is UrlImage -> load(cardImage.url) { }
                    }
                }

                links.forEachIndexed { index, it ->
                    AdDetailButtonBinding.inflate(LayoutInflater.from(this@card.context), this@card).apply {
                        actionButton.text = it.label
                        actionButton.setOnClickListener(BannerClickListener(onButtonClick, index, it))

                        scrollContainer.addView(root)
                    }
                }
            }
        }

    override fun hide() {
        findViewWithTag<View>("separator")?.visibility = View.GONE
    }
}
