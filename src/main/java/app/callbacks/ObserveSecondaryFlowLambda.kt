package app.callbacks

import it.mivenia.android.filters.presentation.FiltersActivity

/**
 * Updates the results count shown by the activity.
 */
suspend fun observeSecondaryFlow(activity: FiltersActivity) {
    // Branch 2 expects AdsCountEvent values.
    activity.viewModel.uiState.collect(FiltersEventHandler(activity, 2))
}
