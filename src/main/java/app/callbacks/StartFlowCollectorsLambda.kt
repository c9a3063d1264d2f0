/*
 * Launches four child coroutines in the given scope, one per view-model flow, each collecting
 * through FiltersEventHandler with its own branch. The function returns at once, and cancelling
 * the scope stops all four.
 */
package app.callbacks

import it.mivenia.android.filters.presentation.FiltersActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches one collector per observed flow in the given scope.
 */
suspend fun startFlowCollectors(activity: FiltersActivity, lifecycleScope: CoroutineScope) {
    lifecycleScope.launch { observePrimaryFlow(activity) }
    lifecycleScope.launch { observeSecondaryFlow(activity) }
    lifecycleScope.launch { observeTertiaryFlow(activity) }
    lifecycleScope.launch { observeEvents(activity) }
}
