/*
 * Each time the fragment reaches STARTED, launches every screen collector; dropping below STARTED
 * cancels them until the next start.
 */
package app.search.alerts

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleStartedCollector(
    private val owner: EditSearchFragment
) {

    suspend fun run() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ViewContentLauncher(this, owner).launchAll()
        }
    }
}
