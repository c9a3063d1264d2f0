package n7

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * The producer side of a Play services task (its TaskCompletionSource): a remote call completes
 * it, and [a] is the task that callers listen to and may cancel.
 */
class k_2 {

    private val cancellation = CancellationTokenSource()

    private val source = TaskCompletionSource<Any?>(cancellation.token)

    @JvmField
    val a: Handle = Handle()

    /** The task itself. */
    val task: Task<Any?>
        get() = source.task

    /** Completes the task with [result], unless it is already complete. */
    fun trySetResult(result: Any?): Boolean = source.trySetResult(result)

    /** Fails the task with [exception], unless it is already complete. */
    fun trySetException(exception: Exception): Boolean = source.trySetException(exception)

    /** The task as its listeners and the canceller reach it. */
    inner class Handle {

        /** Adds [listener], told once the task completes (at once when it already has). */
        fun e(listener: OnCompleteListener<Any?>): Task<Any?> = source.task.addOnCompleteListener(listener)

        /** Cancels the task, unless it is already complete. */
        fun q() {
            cancellation.cancel()
        }
    }
}
