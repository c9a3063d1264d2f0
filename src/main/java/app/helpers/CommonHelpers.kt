package app.helpers

import ads.MultiDelegate
import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import app.concurrency.ActivityNavigator
import app.user.repository.MessagingRepositoryImpl

/**
 * Shared helpers of the messaging screens, on the static helpers of [ActivityNavigator].
 */
object CommonHelpers {

    /** The messaging repository over the wrapped messaging API, with the default batch size. */
    @JvmStatic
    fun createRepository(messagingApiWrapper: MultiDelegate): MessagingRepositoryImpl =
        ActivityNavigator.createMessagingRepository2(messagingApiWrapper)

    /** Launches [launcher] with [input], playing the scene transition of [activity]. */
    @JvmStatic
    fun <I> launchIntent(launcher: ActivityResultLauncher<I>, input: I, activity: Activity) {
        ActivityNavigator.launch(launcher, input, activity)
    }
}
