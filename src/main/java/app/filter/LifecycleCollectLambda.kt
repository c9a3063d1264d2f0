package app.filter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dispatch.ViewStateCollector
import kotlinx.coroutines.launch

/**
 * Collects the view model's ui state while the sheet is at least started.
 */
suspend fun CheckboxGroupBottomSheet.collectWhileStarted() = repeatOnLifecycle(Lifecycle.State.STARTED) {
    // Runs in its own coroutine so collection is cancelled when the sheet drops below STARTED and
    // restarts on return.
    launch {
        viewModel.uiState.collect(ViewStateCollector(this@collectWhileStarted, 14))
    }
}
