package agency.detail

import kotlinx.coroutines.CoroutineScope

/**
 * Retries the ads list after a failed load: the page the list is at is loaded again. A failed
 * page is not kept by the delegate, so it is fetched anew; a page that did load is left as it is.
 */
internal class RetryLambda(
    private val viewModel: AgencyDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.adsListDelegate.loadPage(viewModel.pageIndex, false)
    }
}
