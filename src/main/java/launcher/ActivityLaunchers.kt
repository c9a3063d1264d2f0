package launcher

import android.content.ActivityNotFoundException
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import logging.Logger

/**
 * Launches [launcher] with [input]; when no activity on the device can take it, the failure is
 * logged under the calling screen instead of crashing it.
 */
fun <I> launchSafely(launcher: ActivityResultLauncher<I>, input: I, context: Context) {
    try {
        launcher.launch(input)
    } catch (e: ActivityNotFoundException) {
        Logger.error(context.javaClass.simpleName, "Cannot start activity", e)
    }
}

/**
 * Same as [launchSafely], called on the launcher.
 */
fun <I> ActivityResultLauncher<I>.launchThis(input: I, context: Context) = launchSafely(this, input, context)
