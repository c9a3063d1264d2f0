package energy.view

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import app.adapters.BaseRowAdapter
import app.mapping.FeatureMapping
import app.ui.binding.CheckableRowBinding
import it.mivenia.android.ad.detail.domain.model.Consumption
import it.mivenia.android.ad.detail.domain.model.Feature
import it.mivenia.android.widget.ExpandableTableLayout
import it.mivenia.android.widget.setAdapter as setRowAdapter
import it.mivenia.android.widget.setTransformer as setRowTransformer
import it.mivenia.android.widget.show as showFeatures

/*
 * The calls the energy class detail makes on the views of its binding (AdSearchFilterBinding,
 * kind 11: see AdSearchFilterBinding.Energy), under the names it uses. The binding's fields are
 * typed for every kind it serves, so each call casts to the view the energy detail holds there.
 */

/** The scroll view of the screen ([this] is its filterLayout) reports its scrolls to [listener]. */
internal fun Any.setOnScrollChangeListener(listener: NestedScrollView.OnScrollChangeListener) {
    (this as NestedScrollView).setOnScrollChangeListener(listener)
}

/** The view of a row binding (the divider row, the checkboxGroup of the energy detail). */
internal val Any.rowView: View
    get() = (this as CheckableRowBinding).rowView

/** Shows one row for each of [consumptions] in this list (the scrollContainer), in place of those shown before. */
internal fun View.bindConsumptions(consumptions: List<Consumption>) {
    val list = this as LinearLayout
    list.removeAllViews()
    for (consumption in consumptions) {
        list.addView(EnergyConsumptionItemView(context).apply { bind(consumption) })
    }
}

/** Makes [adapter] build the rows of the features table (the filterButton). */
internal fun View.setAdapter(adapter: BaseRowAdapter?) {
    (this as ExpandableTableLayout<*>).setRowAdapter(adapter)
}

/** Makes the features table build its rows from the features with [transformer]. */
internal fun View.setTransformer(transformer: FeatureMapping) {
    (this as ExpandableTableLayout<*>).setRowTransformer(transformer)
}

/** Shows one row for each of [features] in the features table, mapped by its transformer. */
internal fun View.setItems(features: List<Feature>) {
    (this as ExpandableTableLayout<*>).showFeatures(features)
}
