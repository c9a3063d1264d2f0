package util

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * A task continuation chosen by [kind]. Kind 21 (the one of app.task.SerialExecutor) runs the
 * [Runnable] given as [target] once the previous task has finished, whatever its outcome, and
 * gives a completed task, so the next enqueued runnable waits for this one.
 */
class SingleMapper(@JvmField val target: Any?, @JvmField val kind: Int) : Continuation<Any?, Task<Any?>> {

    override fun then(task: Task<Any?>): Task<Any?> {
        when (kind) {
            21 -> (target as Runnable).run()
            else -> throw IllegalStateException("Unknown continuation kind $kind")
        }
        return Tasks.forResult(null)
    }
}
