package app.callbacks

import it.mivenia.android.filters.presentation.FiltersActivity

/**
 * Submits the filter items to the adapter.
 */
suspend fun observePrimaryFlow(activity: FiltersActivity) {
    // Branch 1 expects FilterListUiState values.
    activity.viewModel.filterItems.collect(FiltersEventHandler(activity, 1))
}
