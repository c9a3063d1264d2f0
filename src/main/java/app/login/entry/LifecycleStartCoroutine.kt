/*
 * Collects the login view model's three flows while EmailLoginFragment is at least started,
 * passing each to an EntryEventCollector of the kind that reads that flow's values.
 */
package app.login.entry

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

internal class LifecycleStartCoroutine(
    private val host: EmailLoginFragment,
) {
    suspend fun run() {
        // Each collect suspends, so each one gets its own launch and the three run concurrently.
        // repeatOnLifecycle cancels them when the fragment drops below STARTED and launches them
        // again when it returns.
        host.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                host.viewModel.eventFlow.collect(EntryEventCollector(host, 1))
            }
            launch {
                host.viewModel.uiStateReader.collect(
                    EntryEventCollector(host, 2),
                )
            }
            launch {
                host.viewModel.routeFlow.collect(EntryEventCollector(host, 0))
            }
        }
    }
}
