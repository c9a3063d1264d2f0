/*
 * Suspends while collecting favouritesState.flow, handling each value in collector branch 0.
 */
package app.navigation

import it.mivenia.android.MainActivity

suspend fun MainActivity.CollectNavigationEffects() {
    viewModel.favouritesState.flow.collect(MainEffectCollector(activity = this, kind = 0))
}
