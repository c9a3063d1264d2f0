/*
 * Collects viewModel.screenActions into a kind 2 DetailEventCollector, so each ScreenAction either
 * closes the screen or refreshes the fragment.
 */
package agency.detail

import kotlinx.coroutines.CoroutineScope

class CollectChannelLambda(
    val fragment: AgencyDetailFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.run {
            val collector = DetailEventCollector(
                fragment = this,
                kind = 2
            )
            viewModel.screenActions.collect(collector)
        }
    }
}
