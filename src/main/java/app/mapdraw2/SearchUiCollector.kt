/*
 * Applies one emitted UI state to the search screen. Kind 0 treats values as AdInfo and fills or
 * clears the address adapter. Any other kind treats them as ToolbarUiState and syncs the search
 * field.
 */
package app.mapdraw2

import it.mivenia.android.mapdraw.presentation.SearchLocationOnMapActivity
import kotlinx.coroutines.flow.FlowCollector
import listadapter.clear

/**
 * Collects the address suggestions when [kind] is 0, the toolbar state otherwise.
 */
class SearchUiCollector(
    private val activity: SearchLocationOnMapActivity,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> when (val state = value as AdInfo) {
                is WithAddressList -> activity.addressAdapter.submitList(state.addressList)
                is AdInfoSerializer -> activity.addressAdapter.clear()
            }
            else -> {
                val toolbarState = value as ToolbarUiState
                with(activity.binding) {
                    val address = searchEditText.text.toString().trim()
                    // The state is compared with the trimmed field text, so " Roma " typed against
                    // the state "Roma" is not rewritten.
                    if (toolbarState.address != null && toolbarState.address != address) {
                        searchEditText.setText(toolbarState.address)
                    }
                    // Focus is only removed here, never requested.
                    if (!toolbarState.hasFocus && searchEditText.hasFocus()) {
                        searchEditText.clearFocus()
                    }
                }
            }
        }
    }
}
