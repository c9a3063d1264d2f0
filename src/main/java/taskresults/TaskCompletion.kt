package taskresults

/** Completes the task a Play services call's caller waits on. */
typealias TaskCompletion = com.google.android.gms.tasks.TaskCompletionSource<Any?>
