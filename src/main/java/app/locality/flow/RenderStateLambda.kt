/*
 * Applies a search UI state to the fragment's views, toggling the placeholders and list and
 * pushing the frequent-search list and current search on every state.
 */
package app.locality.flow

import android.view.View

class RenderStateLambda(
    private val viewModel: LocalitySearchFragment,
) {
    suspend operator fun invoke(state: SearchListUiState) {
        viewModel.binding.loadingPlaceholder.root.visibility =
            if (state.isLoading) View.VISIBLE else View.GONE
        viewModel.binding.listPlaceholder.root.visibility =
            if (state.isEmpty) View.VISIBLE else View.GONE
        // The list shows only when neither flag is set; a state that is both loading and empty
        // shows both placeholders.
        viewModel.binding.localitySearchesView.visibility =
            if (!state.isEmpty && !state.isLoading) View.VISIBLE else View.GONE
        viewModel.binding.localitySearchesView.frequentSearchesAdapter.submitList(state.frequentSearchList)
        viewModel.binding.localitySearchesView.searchesConfig.currentSearch = state.currentSearch
    }
}
