package tasks

/** Runs once a task has finished, turning its result into the next value. */
typealias TaskContinuation = com.google.android.gms.tasks.Continuation<Any?, Any?>
