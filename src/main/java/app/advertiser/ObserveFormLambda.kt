package app.advertiser

import android.app.Activity
import android.content.Intent
import app.dispatch.ViewStateCollector
import events.ContactSentEvent

/**
 * Collects the view model's route flow and hands each value to the fragment.
 */
class ObserveFormLambda(private val viewModel: ContactAgencyFragment) {
    /**
     * Each call runs until the collecting coroutine is cancelled, so it belongs in a
     * lifecycle-bound scope. A sent contact closes the screen with its result (whether the ad is
     * to be saved too), which the screen that opened it confirms.
     */
    suspend fun invoke() {
        viewModel.viewModel.routeFlow.collect { action ->
            if (action is ContactSentEvent) {
                viewModel.requireActivity().apply {
                    setResult(Activity.RESULT_OK, Intent().putExtra("save_ad", viewModel.viewModel.uiState.value.saveAd.second))
                    finish()
                }
            } else {
                ViewStateCollector(viewModel, 27).emit(action)
            }
        }
    }
}
