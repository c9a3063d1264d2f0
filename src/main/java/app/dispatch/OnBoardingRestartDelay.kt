/*
 * Waits two seconds, then restarts from the onboarding activity; cancelling the coroutine during
 * the delay skips the restart.
 */
package app.dispatch

import intents.ActivityIntents
import it.mivenia.android.onboarding.presentation.OnBoardingActivity
import kotlinx.coroutines.delay

class OnBoardingRestartDelay(
    private val activity: OnBoardingActivity,
) {

    suspend fun run() {
        delay(2000)
        ActivityIntents.restartFrom(activity, "restart_from_onboarding")
    }
}
