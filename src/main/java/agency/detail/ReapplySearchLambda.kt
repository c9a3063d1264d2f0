/*
 * Reads the current searchState value once and reloads ads with it; a null search leaves the ads
 * untouched.
 */
package agency.detail

import kotlinx.coroutines.CoroutineScope

internal class ReapplySearchLambda(
    private val viewModel: AgencyDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val searchToApply = viewModel.reloadUseCase.searchState.value
        if (searchToApply != null) {
            viewModel.loadAds(searchToApply)
        }
    }
}
