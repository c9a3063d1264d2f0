package app.callbacks

import android.view.View
import app.rows.FilterItemState

/**
 * Click on a filter row that opens something: [kind] 0 is the button of an advanced row, 1 a
 * picker card. Both report [item] to the adapter's filter click callback.
 */
class RowClickListener(
    @JvmField val kind: Int,
    @JvmField val adapter: FiltersAdapter,
    @JvmField val item: FilterItemState,
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onPickerAction.invoke(item)
    }
}
