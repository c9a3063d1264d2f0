package app.navigation

import it.mivenia.android.MainActivity

/**
 * Collects the messages state of the main view model with a [MainEffectCollector]
 */
class ObserveAlertsCollector(
    private val activity: MainActivity
) {
    /**
     * Suspends while collecting the messages state; the 7 selects this collector's handling in
     * MainEffectCollector.
     */
    suspend fun run() {
        activity.viewModel.messagesState
            .collect(
                MainEffectCollector(activity, 7)
            )
    }
}
