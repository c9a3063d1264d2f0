/*
 * Suspends while collecting tabStateFlow.flow, handling each value in collector branch 1.
 */
package app.navigation

import it.mivenia.android.MainActivity

suspend fun MainActivity.CollectScreenEffects() {
    viewModel.tabStateFlow.flow.collect(MainEffectCollector(activity = this, kind = 1))
}
