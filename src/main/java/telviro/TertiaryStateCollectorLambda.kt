package telviro

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the selected visit type of the fragment's view model.
 */
class TertiaryStateCollectorLambda(
    val fragment: TelviRoFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each selected visit type goes to StateCollector case 2 to update the toggle.
        fragment.viewModel.selectedVisitType.collect(StateCollector(fragment, 2))
    }
}
