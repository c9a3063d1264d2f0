package activityresult

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher

/**
 * Launches this launcher's contract with [input]; [activity] is the screen it is launched from,
 * null when the caller has none at hand.
 */
fun <I> ActivityResultLauncher<I>.launch(input: I, activity: Activity?) {
    launch(input)
}
