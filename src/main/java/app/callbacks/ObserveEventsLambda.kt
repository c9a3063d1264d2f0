package app.callbacks

import it.mivenia.android.filters.presentation.FiltersActivity

/**
 * Handles the navigation events emitted by the view model.
 */
suspend fun observeEvents(activity: FiltersActivity) {
    // Branch 0 expects NavigationAction values.
    activity.viewModel.routeFlow.collect(FiltersEventHandler(activity, 0))
}
