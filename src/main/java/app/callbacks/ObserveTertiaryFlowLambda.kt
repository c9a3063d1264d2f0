package app.callbacks

import it.mivenia.android.filters.presentation.FiltersActivity

/**
 * Shows a message for an invalid search.
 */
suspend fun observeTertiaryFlow(activity: FiltersActivity) {
    // Branch 3 expects nullable InvalidSearch values.
    activity.viewModel.selectedSearch.collect(FiltersEventHandler(activity, 3))
}
