package app.launcher

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher

/** Launches the contract with [destination]; [activity] is the screen it is launched from. */
fun <I> ActivityResultLauncher<I>.navigateTo(destination: I, activity: Activity) {
    launch(destination)
}
