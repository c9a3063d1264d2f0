/*
 * Suspends until the list delegate's fetchPage returns for the given page; the scope argument is
 * unused.
 */
package agency.detail

import kotlinx.coroutines.CoroutineScope

internal class LoadPageLambda(
    private val viewModel: AgencyDetailViewModel,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.adsListDelegate.fetchPage(page)
    }
}
