package search.results

import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the current search from offset 0, dropping any paging progress.
 */
internal class ReloadLambda2(
    private val viewModel: SearchResultsViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The reload as a coroutine body started from Java; [completion] is unused. */
    constructor(viewModel: SearchResultsViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        viewModel.loadSearchResults(viewModel.getCurrentSearch(), 0)
    }
}
