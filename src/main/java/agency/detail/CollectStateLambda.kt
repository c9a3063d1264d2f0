/*
 * Collects viewModel.events into a kind 0 DetailEventCollector, which turns navigation events into
 * login, ad, contact, picker, call, message or thread screens.
 */
package agency.detail

import kotlinx.coroutines.CoroutineScope

class CollectStateLambda(
    val fragment: AgencyDetailFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.run {
            val collector = DetailEventCollector(
                fragment = this,
                kind = 0
            )
            viewModel.events.collect(collector)
        }
    }
}
