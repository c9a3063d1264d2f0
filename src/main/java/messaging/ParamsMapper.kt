package messaging

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The continuation that races two tasks into [result] (kind 17, the one of app.task.TaskUtils):
 * the first task to succeed or fail settles [result]; when both are cancelled, the second one to
 * finish cancels [cancellation], which cancels [result] too. [otherTaskCancelled] records that one
 * task was already cancelled.
 */
class ParamsMapper(
    @JvmField val result: TaskCompletionSource<Any?>,
    @JvmField val otherTaskCancelled: AtomicBoolean,
    @JvmField val cancellation: CancellationTokenSource,
    @JvmField val kind: Int,
) : Continuation<Any?, Task<Void?>> {

    override fun then(task: Task<Any?>): Task<Void?> {
        val exception = task.exception
        when {
            // trySet: the slower task finds the result already settled and leaves it.
            task.isSuccessful -> result.trySetResult(task.result)
            exception != null -> result.trySetException(exception)
            otherTaskCancelled.getAndSet(true) -> cancellation.cancel()
        }
        return Tasks.forResult(null)
    }
}
