/*
 * Reloads map markers for the given search parameters by calling the view model's loadMarkers with
 * its flag set to true.
 */
package search.results

import kotlinx.coroutines.CoroutineScope
import params.MapSearchParams

class ReloadLambda(
    private val viewModel: SearchResultsViewModel,
    private val request: MapSearchParams
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadMarkers(request, true)
    }
}
