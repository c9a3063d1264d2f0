/*
 * Forwards the view model's tertiary load events to FragmentEventCollector with index 2,
 * suspending while collecting.
 */
package ads.list

import kotlinx.coroutines.CoroutineScope

class TertiaryLoadLambda(private val fragment: AdsListFragment) {
    suspend operator fun invoke(it: CoroutineScope) {
        fragment.viewModel.tertiaryLoadEvents.flow.collect(FragmentEventCollector(fragment, 2))
    }
}
