/*
 * Renders each search UI state; collectLatest cancels an unfinished render as soon as a newer
 * state arrives.
 */
package app.locality.flow

import kotlinx.coroutines.flow.collectLatest

class ObserveSearchesLambda(
    private val viewModel: LocalitySearchFragment,
) {
    suspend operator fun invoke() {
        viewModel
            .viewModel
            .localitySearchStateFlow
            .collectLatest(RenderStateLambda(viewModel)::invoke)
    }
}
