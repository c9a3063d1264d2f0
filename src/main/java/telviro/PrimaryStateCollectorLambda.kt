package telviro

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the navigation actions of the fragment's view model.
 */
class PrimaryStateCollectorLambda(
    val fragment: TelviRoFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each navigation action goes to StateCollector case 0 until collection is cancelled.
        fragment.viewModel.navigationActions.collect(StateCollector(fragment, 0))
    }
}
