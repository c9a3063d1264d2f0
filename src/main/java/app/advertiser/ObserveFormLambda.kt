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
     * lifecycle-bound scope. A sent contact closes the screen with its result (the ad's position
     * in the list it was contacted from, its id and whether it is to be saved too), which the
     * screen that opened it confirms.
     */
    suspend fun invoke() {
        viewModel.viewModel.routeFlow.collect { action ->
            if (action is ContactSentEvent) {
                viewModel.requireActivity().apply {
                    setResult(Activity.RESULT_OK, Intent().putExtra("save_ad", viewModel.viewModel.uiState.value.saveAd.second)
                        .putExtra("ad_position_args", viewModel.viewModel.arguments.contactArgs.position ?: -1).putExtra("ad_id_args", action.adId))
                    finish()
                }
            } else {
                ViewStateCollector(viewModel, 27).emit(action)
            }
        }
    }
}
