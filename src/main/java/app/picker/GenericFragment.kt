package app.picker

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import app.launcher.destinations.IntentNavigation

/**
 * A screen that opens other screens (a picker) through [launcher] and is told their result in
 * [onNavigationResult].
 */
open class GenericFragment : Fragment() {

    /** Launches an [IntentNavigation]'s intent for a result. Registered before the fragment is created. */
    val launcher: ActivityResultLauncher<IntentNavigation> =
        registerForActivityResult(IntentNavigationContract()) { result -> onNavigationResult(result) }

    /** Told the result of a screen opened through [launcher]; screens that read it override it. */
    open fun onNavigationResult(result: ActivityResult) = Unit

    /** Starts an [IntentNavigation]'s intent and gives back the activity's result. */
    class IntentNavigationContract : ActivityResultContract<IntentNavigation, ActivityResult>() {
        override fun createIntent(context: Context, input: IntentNavigation): Intent = input.intent

        override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
    }
}
