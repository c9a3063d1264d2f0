package app.concurrency

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts [block] in the view's lifecycle scope; it is cancelled when the view is destroyed. */
fun Fragment.launchOnViewLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch(block = block)

/** Launches the contract with [input]; [activity] is the screen it is launched from. */
fun <I> ActivityResultLauncher<I>.bindToActivity(input: I, activity: Activity) {
    launch(input)
}
