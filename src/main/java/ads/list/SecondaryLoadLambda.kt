/*
 * Forwards the view model's secondary load events to FragmentEventCollector with index 1,
 * suspending while collecting.
 */
package ads.list

import kotlinx.coroutines.CoroutineScope

class SecondaryLoadLambda(private val fragment: AdsListFragment) {
    suspend operator fun invoke(it: CoroutineScope) {
        fragment.viewModel.secondaryLoadEvents.flow.collect(FragmentEventCollector(fragment, 1))
    }
}
