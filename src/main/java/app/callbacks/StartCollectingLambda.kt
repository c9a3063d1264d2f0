package app.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import it.mivenia.android.filters.presentation.FiltersActivity

/**
 * Runs the flow collectors while the activity is at least started.
 */
suspend fun startCollecting(activity: FiltersActivity) {
    // Collectors are cancelled on going below STARTED and relaunched when it returns, so UI
    // updates never run while stopped.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) { startFlowCollectors(activity, this) }
}
