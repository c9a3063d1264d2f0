/*
 * Forwards the view model's quaternary load events to FragmentEventCollector with index 3,
 * suspending while collecting.
 */
package ads.list

import kotlinx.coroutines.CoroutineScope

class QuaternaryLoadLambda(private val fragment: AdsListFragment) {
    suspend operator fun invoke(it: CoroutineScope) {
        fragment.viewModel.quaternaryLoadEvents.flow.collect(FragmentEventCollector(fragment, 3))
    }
}
