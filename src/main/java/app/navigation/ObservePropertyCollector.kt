package app.navigation

import it.mivenia.android.MainActivity

/**
 * Collects the search results state of the main view model with a [MainEffectCollector]
 */
class ObservePropertyCollector(
    private val activity: MainActivity
) {

    /**
     * Suspends while collecting search results; the 5 selects this collector's handling in
     * MainEffectCollector.
     */
    suspend fun run() {
        activity.viewModel.searchResultsState
            .collect(
                MainEffectCollector(activity, 5)
            )
    }
}
