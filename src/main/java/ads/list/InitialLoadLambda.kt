/*
 * Forwards the view model's initial load events to FragmentEventCollector with index 0, suspending
 * while collecting.
 */
package ads.list

import kotlinx.coroutines.CoroutineScope

class InitialLoadLambda(private val fragment: AdsListFragment) {
    suspend operator fun invoke(it: CoroutineScope) {
        fragment.viewModel.initialLoadEvents.flow.collect(FragmentEventCollector(fragment, 0))
    }
}
