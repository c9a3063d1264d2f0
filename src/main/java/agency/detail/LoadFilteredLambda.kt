/*
 * Suspends on the list delegate's loadPage, passing the given page and flag through unchanged.
 */
package agency.detail

import kotlinx.coroutines.CoroutineScope

internal class LoadFilteredLambda(
    private val viewModel: AgencyDetailViewModel,
    private val page: Int,
    private val flag: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.adsListDelegate.loadPage(page, flag)
    }
}
