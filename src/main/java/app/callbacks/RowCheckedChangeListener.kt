package app.callbacks

import android.widget.CompoundButton
import app.rows.FilterItemState

/**
 * Check change of a checkbox row: [kind] 0 is a checkbox inside a group, 1 a checkbox row of its
 * own. Both report [item] and its new state to the adapter's check callback.
 */
class RowCheckedChangeListener(
    @JvmField val adapter: FiltersAdapter,
    @JvmField val item: FilterItemState,
    @JvmField val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        adapter.onCheckAction.invoke(item, isChecked)
    }
}
