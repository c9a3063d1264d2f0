/*
 * Builds a grid of banner cards below a fixed separator, with one card per row on phones and two
 * on large screens. Each call to bindBanners rebuilds all rows from scratch. It fills each card's
 * title, body and image, and adds one action button per banner button, wired to the callback.
 * hide() only hides the separator, not the cards.
 */
package app.ads.view

import ad.detail.DefaultSource
import ad.detail.EnergyClassView
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.AdDetailButtonBinding
import coil.load
import dimens.dimenLazy
import it.mivenia.android.R
import it.mivenia.android.ad.detail.domain.model.BannerData
import kotlin.math.ceil
import kotlin.math.roundToInt
import screen.isLargeScreen

class BannerListView(
    context: Context
) : LinearLayout(context, null, 0), EnergyClassView {

    private val sectionVMargin by dimenLazy(dimenRes = R.dimen.spacingL)
    private val sectionHMargin by dimenLazy(dimenRes = R.dimen.spacingS)
    private val innerHMargin by dimenLazy(dimenRes = R.dimen.spacingBase)

    init {
        orientation = VERTICAL

        // The separator is added first and tagged. bindBanners keeps it at child 0, and hide()
        // finds it by this tag.
        LayoutInflater.from(context).inflate(R.layout.view_list_separator, this, false).also {
            it.tag = "separator"
            addView(it)
        }
    }

    fun bindBanners(data: List<BannerData.Banner>, callback: DefaultSource) {
        // Removes every row left from an earlier bind but keeps the separator, so repeated binds
        // replace rows instead of appending them.
        if (childCount > 1) {
            removeViews(1, childCount - 1)
        }

        val isTablet = context.isLargeScreen()
        val bannerPerRow = if (isTablet) 2 else 1
        // The row count is rounded up. For example, 3 banners at 2 per row give ceil(1.5) = 2
        // rows, the second holding one card. An empty list gives 0 rows, so only the separator
        // remains.
        val rowCount = ceil(data.size / bannerPerRow.toFloat()).roundToInt()

        var dataIndex = 0
        for (idx in 0 until rowCount) {
            val isLast = idx == rowCount - 1

            LinearLayout(context).apply {
                weightSum = bannerPerRow.toFloat()
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                ).apply { setMargins(0, sectionVMargin, 0, if (isLast) sectionVMargin else 0) }

                for (rIdx in 0 until bannerPerRow) {
                    // Guards the second slot of the last row when a tablet has an odd count. The
                    // lone card stays at half width because the row's weightSum is 2 and the
                    // card's weight is 1.
                    if (dataIndex < data.size) {
                        val banner = data[dataIndex++]

                        BannerItemView(context).also {
                            it.binding.apply {
                                filterLayout.text = banner.title
                                filterButton.text = banner.body

                                image.apply {
                                    load(banner.image) { }
                                }

                                banner.buttons.forEachIndexed { bannerIndex, bannerButton ->
                                    AdDetailButtonBinding.inflate(LayoutInflater.from(it.context), it).apply {
                                        actionButton.apply {
                                            text = bannerButton.title
                                            // bannerIndex is the button's position within this
                                            // banner's button list, not the banner's position in
                                            // data.
                                            setOnClickListener(BannerButtonClickListener(callback, bannerIndex, banner, bannerButton))
                                        }

                                        scrollContainer.addView(root)
                                    }
                                }

                            }

                            val isFirst = rIdx == 0
                            // The outer edges of a row take the section margin and the edges
                            // between neighbours take the inner margin. On phones the single card
                            // is both first and last, so both of its sides take the section
                            // margin.
                            val rightMargin = (rIdx == bannerPerRow - 1)
                            it.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply {
                                setMargins(
                                    if (isFirst) sectionHMargin else innerHMargin, 0,
                                    if (rightMargin) sectionHMargin else innerHMargin, 0
                                )
                            }
                            this@apply.addView(it)
                        }
                    }
                }

                this@BannerListView.addView(this)
            }
        }
    }

    override fun hide() {
        findViewWithTag<View>("separator")?.visibility = View.GONE
    }
}
