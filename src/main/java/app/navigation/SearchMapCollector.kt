package app.navigation

import it.mivenia.android.MainActivity

/**
 * Collects the flow of the main view model's holder with a [MainEffectCollector]
 */
class SearchMapCollector(
    private val activity: MainActivity
) {
    /**
     * Suspends until the flow ends or the caller's scope is cancelled; the 3 selects this
     * collector's handling.
     */
    suspend fun run() {
        activity.viewModel.holder
            .flow
            .collect(
                MainEffectCollector(activity, 3)
            )
    }
}
