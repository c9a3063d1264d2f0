/*
 * Applies each search bar state to the fragment's views: a loading state empties the typed text,
 * and the cancel button's visibility always follows the state.
 */
package app.locality.flow

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanProviderCollector(
    private val fragment: LocalitySearchFragment,
) : FlowCollector<SearchBarState> {

    override suspend fun emit(value: SearchBarState) {

        if (value.isLoading) {
            with(fragment.binding.searchBar) {
                searchEditText.setText("")
            }
        }

        fragment.binding.searchBar.searchCancelButton.isVisible = value.isCancelVisible
    }
}
