/*
 * Forwards the view model's quinary load events to FragmentEventCollector with index 4, suspending
 * while collecting.
 */
package ads.list

import kotlinx.coroutines.CoroutineScope

class QuinaryLoadLambda(private val fragment: AdsListFragment) {
    suspend operator fun invoke(it: CoroutineScope) {
        fragment.viewModel.quinaryLoadEvents.flow.collect(FragmentEventCollector(fragment, 4))
    }
}
