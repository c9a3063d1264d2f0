package app.onboarding

import kotlinx.coroutines.CoroutineScope
import app.dispatch.ViewStateCollector

/**
 * Collects the view model's ui state into a [ViewStateCollector] for the fragment.
 *
 * @param fragment the location fragment whose view model is collected
 */
internal class LocationRequestLambda(
    private val fragment: LocationFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for as long as the flow keeps emitting, which is why the caller launches it in
        // a separate coroutine.
        fragment.viewModel.value.uiState.collect(ViewStateCollector(fragment, 2))
    }
}
