/*
 * Serves a CheckboxGroupBottomSheet as a one-argument function, and kind picks the job: kind 0
 * builds its view model from a SavedStateHandle, kind 1 maps a filter key to its key, tags and
 * selected name, and other kinds publish the result and apply the current filters to the query
 * database.
 */
package app.filter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.d
import app.config.AppConfigHolder
import search2.KotlinFiltersRuntimeEnvironment
import search2.QueryDatabase

class SearchFragmentLambda(val fragment: CheckboxGroupBottomSheet, val kind: Int) : Function1<Any?, Any> {
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                // Builds the view model from the saved state
                val savedStateHandle = arg as SavedStateHandle
                // getBoolean gives false when is_single_selection is absent, and requireArguments
                // throws if the sheet has no arguments.
                savedStateHandle.d(fragment.requireArguments().getBoolean("is_single_selection"), "single_selection")
                savedStateHandle.d(fragment.selectedCheckboxes, "filters_data_map")
                return CheckboxGroupViewModel(savedStateHandle)
            }
            1 -> {
                // Key, tags and selected name of a filter
                val filterKey = arg as Int
                // Filter key 3 reads the entry data_name_0_3.
                val listName = "data_name_0_$filterKey"
                val tags = AppConfigHolder.getTags(filterKey, fragment.selectedCheckboxes)
                // A filter with nothing selected gives an empty string.
                val selectedNode = fragment.selectedCheckboxes[listName] ?: ""
                return Triple(filterKey, tags, selectedNode)
            }
            else -> {
                // Publishes the result and passes the current filters on
                val model = arg as QueryDatabase
                val viewModel = fragment.viewModel
                viewModel.publishResult()
                (model as KotlinFiltersRuntimeEnvironment).applyFilterData(viewModel.filters.value)
                return Unit
            }
        }
    }
}
