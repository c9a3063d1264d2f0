/*
 * Acts as both the activity-result callback and the toolbar menu listener of FiltersActivity. mode
 * picks how a result is read: 0 expects a SelectionResult, 1 a SingleValueResult, and any other
 * value a MapResult. Each case derives a new filter state from the view model's filtersState and
 * passes it to viewModel.update. The reset menu item clears the current values, resets the state
 * to the view model's defaults and scrolls the filter list back to the top.
 */
package app.callbacks

import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import app.filters.state.FilterValues
import app.results.MapResult
import app.results.SelectionResult
import app.results.SingleValueResult
import it.mivenia.android.R
import it.mivenia.android.core.databinding.ActivityFiltersBinding
import it.mivenia.android.filters.presentation.FiltersActivity

internal class FiltersActivityCallback(
    private val activity: FiltersActivity,
    private val mode: Int,
) : ActivityResultCallback<Any?>, Toolbar.OnMenuItemClickListener {

    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> {
                // A null result is ignored; a result of another type makes the cast throw.
                val selection = result as SelectionResult?
                if (selection != null) {
                    val viewModel = activity.viewModel
                    viewModel.update(
                        viewModel.filtersState.applySelection(selection.values, selection.key, selection.value)
                    )
                }
            }

            1 -> {
                val singleValue = result as SingleValueResult?
                if (singleValue != null) {
                    val viewModel = activity.viewModel
                    val values = singleValue.values
                    // getValue throws if "value0" is missing, and the !! on "key" and "type" below
                    // throw if those are missing.
                    val selected = values.getValue("value0") as String
                    val filtersState = viewModel.filtersState
                    // Only key, type and value0 are carried over from the result.
                    val map = mutableMapOf<String, Any>(
                        "key" to values["key"]!!,
                        "type" to values["type"]!!,
                    )
                    map["value0"] = selected
                    viewModel.update(filtersState.current().withValues(map))
                }
            }

            else -> {
                val mapResult = result as MapResult?
                if (mapResult != null) {
                    val viewModel = activity.viewModel
                    viewModel.update(viewModel.filtersState.applyValues(mapResult.values))
                }
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_reset_filters) {
            val viewModel = activity.viewModel
            val filtersState = viewModel.filtersState
            // The current values are cleared before the state is reset to the defaults.
            filtersState.current().set(FilterValues.EMPTY)
            viewModel.update(filtersState.resetTo(viewModel.defaultFilters))
            (activity.binding as ActivityFiltersBinding).filterList.scrollToPosition(0)
            return true
        }
        // Any other menu item is left to other handlers.
        return false
    }
}
