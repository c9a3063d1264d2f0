package n7

/** The step run when a Play services task completes, making the next result from that task. */
typealias Continuation<TResult, TContinuationResult> = com.google.android.gms.tasks.Continuation<TResult, TContinuationResult>
