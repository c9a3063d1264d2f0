package dispatch

import android.view.View
import app.filter.PickerAdapter

/**
 * A click listener whose [kind] selects what the click does with [target] and [value]:
 * 15 is a picker row, where [target] is the [PickerAdapter] and [value] the row's key and label
 * pair, handed to the adapter's selection callback.
 */
class DispatchClickListener(
    val kind: Int,
    val target: Any?,
    val value: Any?,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            15 -> {
                // In picker mode the adapter keeps its selection callback in items.
                @Suppress("UNCHECKED_CAST")
                val onSelect = (target as PickerAdapter).items as (Any?) -> Any?
                onSelect(value)
            }
            else -> throw IllegalArgumentException("Unknown click kind $kind")
        }
    }
}
