package app.results

import app.resultsmap.SearchResultsMapViewModel
import app.searcharea.AreaSearchRequest
import counters.LoadFailed
import counters.Loaded
import it.mivenia.android.search.data.entity.Search
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Runs the search of a map area for [viewModel] and puts the ads found in its state; on failure the
 * state shows an unknown error (code 0). [search] is the search the area belongs to; [completion],
 * when given, is resumed once the task ends.
 */
class AreaSearchTask(
    private val viewModel: SearchResultsMapViewModel,
    private val request: AreaSearchRequest,
    private val search: Search,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pendingSearch = scope.coroutineContext[Job]
        try {
            val ads = viewModel.areaSearcher?.invoke(request) ?: emptyList()
            // A search replaced meanwhile by another one must not show its results.
            if (viewModel.currentSearch() === search) {
                viewModel.uiState.update {
                    it.copy(status = Loaded, ads = ads, pendingAreaSearch = false, loading = false)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.uiState.update { it.copy(status = LoadFailed(0), pendingAreaSearch = false, loading = false) }
        } finally {
            if (viewModel.pendingSearch === scope.coroutineContext[Job]) viewModel.pendingSearch = null
            completion?.resumeWith(Result.success(Unit))
        }
    }
}
