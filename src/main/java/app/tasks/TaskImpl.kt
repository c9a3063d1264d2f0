package app.tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * A Play services task completed from outside: listeners of other tasks fail it or hand it
 * their result, and [task] is what its own listeners wait on.
 */
class TaskImpl {
    private val source = TaskCompletionSource<Any?>()

    /** The task this completes. */
    val task: Task<Any?>
        get() = source.task

    /** Fails the task with [exception], unless it already completed. */
    fun fail(exception: Exception) {
        source.trySetException(exception)
    }
}
