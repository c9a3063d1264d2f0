package telviro

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the UI state of the fragment's view model.
 */
class SecondaryStateCollectorLambda(
    val fragment: TelviRoFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each emitted UI state goes to StateCollector case 1.
        fragment.viewModel.uiState.collect(StateCollector(fragment, 1))
    }
}
