package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [action] once this owner is resumed: now if it is, else when it gets there. */
fun LifecycleOwner.runWhenResumed(action: Runnable): Job =
    lifecycleScope.launch { withResumed { action.run() } }
