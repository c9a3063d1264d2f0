package app.locality.flow

import android.view.View

class RenderStateLambda(
    private val viewModel: LocalitySearchFragment,
) {
    suspend operator fun invoke(state: SearchListUiState) {
        viewModel.getBinding().loadingPlaceholder.root.visibility =
            if (state.isLoading) View.VISIBLE else View.GONE
        viewModel.getBinding().listPlaceholder.root.visibility =
            if (state.isEmpty) View.VISIBLE else View.GONE
        // The list shows only when neither placeholder does; loading and empty may both be visible
        // at once.
        viewModel.getBinding().localitySearchesView.visibility =
            if (!state.isEmpty && !state.isLoading) View.VISIBLE else View.GONE
        // The adapter and current search are updated even while the list is hidden, so it is
        // current when shown.
        viewModel.getBinding().localitySearchesView.frequentSearchesAdapter.submitList(state.frequentSearchList)
        viewModel.getBinding().localitySearchesView.searchesConfig.currentSearch = state.currentSearch
    }
}
