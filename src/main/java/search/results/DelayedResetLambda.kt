/*
 * Clears the camera movement and animation flag, first waiting 500 ms when the pending movement is
 * animated.
 */
package search.results

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class DelayedResetLambda(
    private val viewModel: SearchResultsViewModel,
) {

    suspend operator fun invoke() {
        if (viewModel.getUiState().cameraMovement?.isAnimated == true) {
            delay(500L)
        }
        viewModel._uiState.update { it.copy(cameraMovement = null, isCameraAnimating = false) }
    }
}
