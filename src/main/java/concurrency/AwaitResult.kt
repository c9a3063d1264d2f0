package concurrency

import androidx.work.Operation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Waits, off the main thread, until the WorkManager [operation] has finished, and gives its final
 * state; a failed operation throws its cause.
 */
suspend fun awaitResult(operation: Operation): Operation.State.SUCCESS =
    withContext(Dispatchers.IO) { operation.result.get() }
