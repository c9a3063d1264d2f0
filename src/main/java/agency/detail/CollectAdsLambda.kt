/*
 * Collects viewModel.adsErrors into a kind 1 DetailEventCollector, which shows the ad-list error
 * only while no ads are loaded.
 */
package agency.detail

import kotlinx.coroutines.CoroutineScope

class CollectAdsLambda(
    val fragment: AgencyDetailFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.run {
            val collector = DetailEventCollector(
                fragment = this,
                kind = 1
            )
            viewModel.adsErrors.collect(collector)
        }
    }
}
