package tasks

/** Completes the task a caller waits on; the same as [TaskSource]. */
typealias CompletionSource = TaskSource
