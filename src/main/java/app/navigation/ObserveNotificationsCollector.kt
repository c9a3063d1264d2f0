package app.navigation

import it.mivenia.android.MainActivity

/**
 * Collects the navigation state flow of the main view model with a [MainEffectCollector]
 */
class ObserveNotificationsCollector(
    private val activity: MainActivity
) {
    /**
     * Suspends while collecting navigation state; the 8 selects this collector's handling in
     * MainEffectCollector.
     */
    suspend fun run() {
        activity.viewModel.navigationState
            .collect(
                MainEffectCollector(activity, 8)
            )
    }
}
