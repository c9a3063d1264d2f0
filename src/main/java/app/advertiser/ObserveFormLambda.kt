package app.advertiser

import app.dispatch.ViewStateCollector

/**
 * Collects the view model's route flow and hands each value to the fragment.
 */
class ObserveFormLambda(private val viewModel: ContactAgencyFragment) {
    /**
     * Each call runs until the collecting coroutine is cancelled, so it belongs in a
     * lifecycle-bound scope.
     */
    suspend fun invoke() {
        viewModel.viewModel.routeFlow.collect(ViewStateCollector(viewModel, 27))
    }
}
