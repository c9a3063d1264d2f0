/*
 * Collects the view model's carousel state into the fragment through StateCollector variant 1,
 * which shows or hides the carousel.
 */
package app.locality.flow

import kotlinx.coroutines.CoroutineScope

class SecondaryCollectorCoroutine(val fragment: SearchModeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        viewModel.carouselState.collect(StateCollector(fragment, 1))
    }
}
