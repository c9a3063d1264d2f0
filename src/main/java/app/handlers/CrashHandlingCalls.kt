package app.handlers

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

/**
 * The task that runs [continuation] on [executor] once this one ends and then ends with the task
 * the continuation gives (Task.continueWithTask), as the crash handling chains its work.
 */
@Suppress("UNCHECKED_CAST")
fun Task<Any?>.g(executor: Executor, continuation: Continuation<Any?, Any?>): Task<Any?> =
    continueWithTask(executor, continuation as Continuation<Any?, Task<Any?>>)
