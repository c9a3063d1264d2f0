/*
 * Lays out an ad's main features vertically. bindFeatures sends the overview features to
 * filterButton and the other features to scrollContainer, and hides whichever section gets
 * nothing. checkboxGroup is the view-all entry, and its visibility follows filterButton's
 * all-content-shown callback, which bindFeatures sets. The remaining setters forward the title,
 * the line limit and click listeners to these child views.
 */
package features

import colors.backgroundColor
import databinding.AdDetailFeatureBinding
import ad.detail.EnergyClassView
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import it.mivenia.android.R
import it.mivenia.android.ad.detail.domain.model.MainFeatures

class AdDetailFeaturesView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context, null, 0), EnergyClassView {

    internal val binding = AdDetailFeatureBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        setBackgroundColor(context.backgroundColor)
        // The show-more control of filterButton is hidden from construction.
        binding.filterButton.hideShowMore()
        val margin40 = resources.getDimensionPixelSize(R.dimen.layout40)
        // Only the bottom padding changes, and it is set to the layout40 dimension.
        setPadding(paddingLeft, paddingTop, paddingRight, margin40)
    }

    override fun hide() {
        binding.filterLayout.root.isVisible = false
    }

    /**
     * Bind the given [features] to the different containers.
     */
    fun bindFeatures(features: MainFeatures) {


        val overviewFeatures = features.getOverviewFeatures()

        with(binding) {
            // A null or empty overview list hides filterButton instead of showing an empty table.
            if (overviewFeatures.isNullOrEmpty()) {
                filterButton.isVisible = false
            } else {
                filterButton.setDetailItems(overviewFeatures)
            }

            if (features.otherFeatures.isNotEmpty()) {
                scrollContainer.setOtherFeatures(features.otherFeatures)
            } else {
                scrollContainer.isVisible = false
            }

        }

        // checkboxGroup stays visible while filterButton reports hidden content or other features
        // exist; for example, all content shown with no other features hides it. Each bindFeatures
        // call replaces this listener, so it always reads the latest features.
        binding.filterButton.setAllContentShownListener { allContentShown ->
            binding.checkboxGroup.isVisible = !allContentShown || features.otherFeatures.isNotEmpty()
        }

    }

    /**
     * Set the maximum number of lines of the key features.
     */
    fun setMaxLines(maxLines: Int) {
        binding.filterButton.setMaxLines(maxLines)
    }

    /**
     * Set the title header.
     */
    fun setTitle(title: String) {
        binding.filterButton.setTitle(title)
    }

    /**
     * Set the click listener for show other features click action.
     */
    fun setOnShowOverFlowItemsClickListener(onShowOverFlowItemsClickListener: OnClickListener?) {
        binding.scrollContainer.setOnShowOverFlowItemsClickListener(onShowOverFlowItemsClickListener)
    }

    /**
     * Set the click listener for view all click action.
     */
    fun setOnViewAllClickListener(viewAllClickListener: OnClickListener?) {
        binding.checkboxGroup.setOnClickListener(viewAllClickListener)
    }
}
