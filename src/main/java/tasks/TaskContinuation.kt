package tasks

/** Runs once a task has finished, turning its result into the next value. */
typealias TaskContinuation = com.google.android.gms.tasks.Continuation<Any?, Any?>

/**
 * The continuation of kind [kind] over [target]: it calls [target], a Callable giving the next
 * task (kind 20, the crash handling work of Crashlytics' worker), whatever the finished task gave.
 */
@Suppress("UNUSED_PARAMETER")
fun TaskContinuation(target: Any?, kind: Int): TaskContinuation =
    com.google.android.gms.tasks.Continuation { (target as java.util.concurrent.Callable<*>).call() }
