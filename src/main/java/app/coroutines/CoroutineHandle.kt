package app.coroutines

/** The job of work started for a value lookup; cancelling it stops that work. */
typealias CoroutineHandle = kotlinx.coroutines.Job
