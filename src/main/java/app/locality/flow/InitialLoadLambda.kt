/*
 * Feeds the filtered-cities shared flow into a search event collector, suspending until cancelled
 * because shared flows never complete.
 */
package app.locality.flow

import kotlinx.coroutines.flow.SharedFlow

class InitialLoadLambda(
    private val viewModel: LocalitySearchFragment,
) {
    suspend operator fun invoke() {
        (viewModel
            .viewModel
            .filteredCitiesFlow
            .flow as SharedFlow<*>)
            .collect(SearchEventCollector(viewModel, 1))
    }
}
