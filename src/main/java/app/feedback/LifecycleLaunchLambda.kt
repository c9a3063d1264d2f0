/*
 * Collects the feedback screen's view-model flows while the screen is at least STARTED. Values
 * from uiState show or hide the loader, open the error dialog or reach the nav controller, and
 * values from routeFlow can navigate to the success screen. Every other value from either flow
 * goes to a UiStateCollector. Calling it directly or passing it as a coroutine block runs the same
 * collection.
 */
package app.feedback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LifecycleLaunchLambda(private val screen: SendFeedbackFragment) : suspend (CoroutineScope) -> Unit {
    /** As a launch block: the same collection, started from the launching scope. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Both collections are cancelled when the screen falls below STARTED and start again each
        // time it returns to STARTED.
        screen.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each flow runs in its own coroutine because collect suspends until its flow ends, so
            // collecting uiState inline would never reach routeFlow.
            launch {
                screen.viewModel.uiState
                    .collect { p0 ->
                        when (p0) {
                            UiState.Loading -> {
                                screen.binding.vAnimationLoader.show()
                            }
                            UiState.SuccessScreen -> screen.findNavController()
                            UiState.ErrorScreen -> {
                                screen.binding.vAnimationLoader.hide()
                                screen.showSuccessErrorDialog()
                            }
                            UiState.Loaded -> {
                                screen.binding.vAnimationLoader.hide()
                            }
                            // The form's own states (fields, errors, consent) are drawn by its collector.
                            else -> UiStateCollector(screen, 1).emit(p0)
                        }
                    }
            }
            launch {
                screen.viewModel.routeFlow.collect { p0 ->
                    when (p0) {
                        SuccessSent -> {
                            screen.navigateToSuccessScreen()
                        }
                        // The route sent once the feedback is sent closes the screen.
                        else -> UiStateCollector(screen, 0).emit(p0)
                    }
                }
            }
        }
    }
}
