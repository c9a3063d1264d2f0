package app.navigation

import it.mivenia.android.MainActivity

/**
 * Collects the login result flow of the main view model with a [MainEffectCollector]
 */
class ObserveFavoritesCollector(
    private val activity: MainActivity
) {
    /**
     * Suspends while collecting login results; the 6 selects this collector's handling in
     * MainEffectCollector.
     */
    suspend fun run() {
        activity.viewModel.loginResultFlow
            .collect(
                MainEffectCollector(activity, 6)
            )
    }
}
