/*
 * Suspends while collecting reloadUseCase.reloadEvents directly into an AgencyDetailCollector
 * built with the argument 1.
 */
package agency.detail

import kotlinx.coroutines.CoroutineScope

internal class ObserveStateLambda(
    private val viewModel: AgencyDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reloadUseCase.reloadEvents.collect(AgencyDetailCollector(viewModel, 1))
    }
}
