/*
 * Collects the activity view model's uiState into a ViewStateCollector with kind 9; collect
 * suspends until the flow ends or the coroutine is cancelled.
 */
package ads.list

import app.dispatch.ViewStateCollector
import it.mivenia.android.ad.collection.presentation.AdsListActivity
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectionsLoad(activity: AdsListActivity) {
    val activityState = activity.viewModel
    val eventCollector = ViewStateCollector(activity, 9)
    activityState.uiState.collect(eventCollector)
}
