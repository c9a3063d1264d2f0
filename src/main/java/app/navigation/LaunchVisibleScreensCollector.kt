package app.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import it.mivenia.android.MainActivity

/**
 * Runs [ObserveAllScreensCollector] using repeatOnLifecycle with
 * [Lifecycle.State.CREATED], so the collectors are cancelled when the lifecycle
 * falls below CREATED.
 */
class LaunchVisibleScreensCollector(private val activity: MainActivity) {

    suspend fun run() {
        // The block runs again each time the lifecycle reaches CREATED, so collectors restart with
        // fresh coroutines and never run twice at once.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ObserveAllScreensCollector(activity).run(this)
        }
    }
}
