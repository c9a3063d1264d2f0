package search.results

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The results toolbar header was clicked: the locality of the shown search opens to be changed,
 * as [SearchResultsViewModel.onSearchBoxClicked] does; run in the view model's scope. [completion]
 * is the continuation it resumes, null when it is started on its own.
 */
class EditLocationCoroutine(
    private val viewModel: SearchResultsViewModel,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.lookupLocation()
    }
}
