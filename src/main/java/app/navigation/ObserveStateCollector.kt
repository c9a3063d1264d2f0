package app.navigation

import it.mivenia.android.MainActivity

/**
 * Collects the route flow of the main view model with a [MainEffectCollector]
 */
class ObserveStateCollector(
    private val activity: MainActivity
) {
    /**
     * Suspends while routeFlow is collected; the 4 selects the route handling in
     * MainEffectCollector.
     */
    suspend fun run() {
        activity.viewModel.routeFlow.collect(
            MainEffectCollector(activity, 4)
        )
    }
}
