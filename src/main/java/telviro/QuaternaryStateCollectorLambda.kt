package telviro

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the booking days of the fragment's view model.
 */
class QuaternaryStateCollectorLambda(
    val fragment: TelviRoFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each booking days list goes to StateCollector case 3.
        fragment.viewModel.bookingDays.collect(StateCollector(fragment, 3))
    }
}
