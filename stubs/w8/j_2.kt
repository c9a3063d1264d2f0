// Stand-in for Crashlytics' controller of an older firebase-crashlytics (its internals differ in the
// 19.x library on the class path), under the package the app's minifier gave it: the background
// worker the uncaught exception handling is queued on, and the fatal events it records.
package w8

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The Crashlytics controller: [e] holds its workers; the fatal events handled so far are kept in
 * [fatalEvents], newest last.
 */
class j_2(@JvmField val e: CrashlyticsWorkers = CrashlyticsWorkers()) {
    @JvmField
    val fatalEvents: MutableList<FatalEvent> = java.util.Collections.synchronizedList(ArrayList())
}

/** A fatal crash: when it happened (seconds), on which thread, and what was thrown. */
class FatalEvent(val timestampSeconds: Long, val threadName: String, val throwable: Throwable)

/** The controller's workers: [a] is the common one, on its own thread. */
class CrashlyticsWorkers(@JvmField val a: CrashlyticsWorker = CrashlyticsWorker(Executors.newSingleThreadExecutor()))

/**
 * A serial worker: [a] runs the work, [b] guards [c], the task that ends the queue; each new piece of
 * work is chained onto [c], so it runs after everything queued before it.
 */
class CrashlyticsWorker(@JvmField val a: Executor) {
    @JvmField
    val b = Any()

    @JvmField
    var c: Task<Any?> = Tasks.forResult(null)
}
