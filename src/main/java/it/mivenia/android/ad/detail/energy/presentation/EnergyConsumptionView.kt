package it.mivenia.android.ad.detail.energy.presentation

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import it.mivenia.android.ad.detail.domain.model.Consumption
import je.DimensUtils
import energy.view.EnergyConsumptionItemView

/**
 * The [EnergyConsumptionView] is a linear layout which handles the rendering of views for
 * a collection of consumptions.
 */
class EnergyConsumptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    init {
        orientation = VERTICAL
    }

    /**
     * Dimension used to apply margin between each consumption inflated from dataset.
     */
    val itemSpacing = DimensUtils.dpToPx(6, context)

    /**
     * Bind a list of consumptions to render individual [EnergyConsumptionItemView].
     *
     * @param data the list of [Consumption] to create UI views.
     */
    internal fun bindConsumptions(data: List<Consumption>) {
        // An empty list hides the whole view and leaves earlier children in place, since
        // removeAllViews runs only for non-empty data.
        when {
            data.isEmpty() -> visibility = GONE
            else -> {
                visibility = VISIBLE
                // Clears old rows so rebinding does not append duplicates.
                removeAllViews()

                // Each item gets top spacing, and bottom spacing except the last; with 6dp, three
                // items give 6/6, 6/6, 6/0.
                data.forEachIndexed { index, consumption ->
                    val endzone = index == data.size - 1
                    EnergyConsumptionItemView(context).apply {
                        setPadding(
                            paddingLeft,
                            itemSpacing,
                            paddingRight,
                            if (endzone) 0 else itemSpacing // skip at end
                        )
                        bind(consumption)
                        this@EnergyConsumptionView.addView(this)
                    }
                }
            }
        }
    }
}
