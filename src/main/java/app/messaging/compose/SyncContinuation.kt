package app.messaging.compose

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import sync.SyncTask

/**
 * Ends a run of [syncTask] once its two tasks settled; [kind] 5 gives both results as a pair, or
 * fails with the first task's failure.
 */
class SyncContinuation(
    @JvmField val syncTask: SyncTask,
    private val primary: Task<*>,
    private val secondary: Task<*>,
    @JvmField val kind: Int,
) : Continuation<Any?, Any?> {

    override fun then(task: Task<Any?>): Any? {
        for (part in listOf(primary, secondary)) {
            if (!part.isSuccessful) {
                throw part.exception ?: IllegalStateException("Sync task did not succeed")
            }
        }
        return Pair(primary.result, secondary.result)
    }
}
