package app.callbacks

import app.rows.BubbleSelectorItem
import app.rows.CheckboxItem
import app.rows.TabItem
import app.widget2.SelectorView
import it.mivenia.android.filters.presentation.widget.FilterCheckboxGroupLayout
import it.mivenia.android.filters.presentation.widget.FilterSegmentedToggleGroup

/**
 * Choice made inside a filter row that groups several options, passed on to the adapter. [kind]
 * tells the widget: 0 a checkbox group, 1 the tab group, 2 a single selection checkbox group, 3 a
 * bubble selector.
 */
class GroupSelectionListener(
    @JvmField val adapter: FiltersAdapter,
    @JvmField val kind: Int,
) : FilterCheckboxGroupLayout.OnCheckboxChangedListener,
    FilterSegmentedToggleGroup.OnTabClickListener,
    SelectorView.OnBubbleSelectorFilterChangeListener {

    /** Both checkbox group kinds go to the check callback, like a checkbox row of their own. */
    override fun onCheckboxChanged(item: CheckboxItem, isChecked: Boolean) {
        adapter.onCheckAction.invoke(item, isChecked)
    }

    override fun onTabClick(item: TabItem) {
        adapter.onSelectionAction.invoke(item)
    }

    override fun onBubbleSelected(item: BubbleSelectorItem, isSelected: Boolean) {
        adapter.onToggleAction.invoke(item, isSelected)
    }
}
