/*
 * Suspends while collecting reloadUseCase.searchState into an AgencyDetailCollector, built with
 * the argument 2 and wrapped in a DelegatingCollector.
 */
package agency.detail

import common.DelegatingCollector
import kotlinx.coroutines.CoroutineScope

internal class ObserveEventLambda(
    private val viewModel: AgencyDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reloadUseCase.searchState.collect(
            DelegatingCollector(AgencyDetailCollector(viewModel, 2), 27)
        )
    }
}
