/*
 * Collects viewModel.renveLio into a kind 3 DetailEventCollector, which treats each value as a
 * saved Ad and shows the saved message.
 */
package agency.detail

import kotlinx.coroutines.CoroutineScope

class CollectMessagesLambda(
    val fragment: AgencyDetailFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.run {
            val collector = DetailEventCollector(
                fragment = this,
                kind = 3
            )
            viewModel.renveLio.collect(collector)
        }
    }
}
