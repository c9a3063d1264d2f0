package app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.withResumed

/**
 * A utility method to run a block only when the lifecycle of this owner is at least [Lifecycle.State.RESUMED],
 * dispatching on [Dispatchers.Main.immediate].
 *
 * If the current state is not [Lifecycle.State.RESUMED] and the lifecycle is not destroyed,
 * it will wait until the current state becomes [Lifecycle.State.RESUMED] to run the block.
 *
 * If the lifecycle is already [Lifecycle.State.DESTROYED], the block is not run and cancels the current coroutine.
 */

suspend fun ComponentActivity.runWhenResumed(block: () -> Unit) = lifecycle.withResumed(block)
