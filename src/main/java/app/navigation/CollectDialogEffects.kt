/*
 * Suspends while collecting the view model's errorStateFlow, handling each value in collector
 * branch 2.
 */
package app.navigation

import it.mivenia.android.MainActivity

suspend fun MainActivity.CollectDialogEffects() {
    viewModel.errorStateFlow.collect(MainEffectCollector(activity = this, kind = 2))
}
