/*
 * Collects the onboarding view model's UI state while the activity is at least CREATED, passing
 * each state to a ViewStateCollector with index 0.
 */
package app.dispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import it.mivenia.android.onboarding.presentation.OnBoardingActivity
import kotlinx.coroutines.launch

class OnBoardingLifecycleCollector(
    private val activity: OnBoardingActivity,
) {

    /**
     * repeatOnLifecycle restarts collection each time CREATED is re-entered and only returns once
     * the lifecycle is destroyed.
     */
    suspend fun run() {
        with(activity) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.uiState.collect(ViewStateCollector(activity, 0))
                }
            }
        }
    }
}
