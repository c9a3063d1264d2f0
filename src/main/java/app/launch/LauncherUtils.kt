package app.launch

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher

/** Activity result helpers. */
object LauncherUtils {
    /** Launches [launcher]'s contract with [input]; [activity] is the screen it is launched from. */
    @JvmStatic
    fun <I> launch(launcher: ActivityResultLauncher<I>, input: I, activity: Activity) = launcher.launch(input)
}
