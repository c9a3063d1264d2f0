package app.callbacks3

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

/** Runs [handler] once the job completes, with the failure or null; same as invokeOnCompletion. */
internal fun Job.onCompletion(handler: (Throwable?) -> Unit): DisposableHandle = invokeOnCompletion(handler)
