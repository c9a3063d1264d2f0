/*
 * Forwards each UI state of the email step's view model to a ViewStateCollector, collecting only
 * while the view lifecycle is at least STARTED.
 */
package app.registration2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.dispatch.ViewStateCollector

class StateCollector(
    private val fragment: EmailStepFragment,
    private val viewLifecycleOwner: LifecycleOwner,
) {
    suspend fun collect() {
        fragment.viewModel.value.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .collect(
                ViewStateCollector(fragment, 16),
            )
    }
}
